/*
 * Shows the sub-items of a Menu as swipeable tabs under a toolbar. onCreate takes the Menu from
 * menuItem and hands it to BaseTabPresenter. onViewCreated then sets up the toolbar, builds a
 * BaseTabAdapter, and attaches a page listener. On each selection the listener hides the
 * previously shown tab, shows the new one, and asks the presenter for analytics and an ad. The
 * presenter calls back through the TabView methods changeTabTo and showFullscreenAd.
 */
package com.renleria.tntclub.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.renleria.thtclub.R
import com.renleria.tntclub.R as TntR
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.FragmentTabLifecycle
import com.renleria.tntclub.base.view.TabView
import com.renleria.tntclub.common.components_pattern.ComponentMap
import com.renleria.tntclub.common.components_pattern.get
import com.renleria.tntclub.common.components_pattern.components.FragmentTabLifecycleComponent
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.screens.main_screen.MainScreenEvents
import com.renleria.tntclub.screens.tab_fragment.SwipeableViewPager
import com.renleria.tntclub.ui.MinWidthTabLayout
import com.renleria.tntclub.ui.TntToolbar
import com.renleria.tntclub.utils.AdFoxUtils
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import org.greenrobot.eventbus.EventBus

@FragmentWithArgs
class TabFragmentKt : BaseFragmentKt(), TabView {

    private var tabPresenter: BaseTabPresenter<TabView> = BaseTabPresenter()

    private lateinit var menu: Menu

    private var tabAdapter: BaseTabAdapter? = null

    private var showArrow: Boolean = false

    override val fragmentTag: String = "TabFragmentKt"

    override val layoutId: Int = R.layout.fragment_tabs

    override val title: String = menuItem?.title ?: ""

    override val hasLoadingView: Boolean = true

    lateinit var adFoxUtils: AdFoxUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if menuItem is null or not a Menu, and every later use of menu relies on
        // this running before onViewCreated.
        menu = menuItem as Menu
        // hasBackButton is nullable, and a null value counts as false.
        showArrow = hasBackButton == true
        tabPresenter.setMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).setSupportActionBar(requireView().findViewById<TntToolbar>(TntR.id.toolbar))
        (activity as BaseActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        activity?.title = menu.title ?: ""
        // The back arrow finishes the hosting activity, while the menu icon posts
        // OnToolbarMenuClickEvent on the default EventBus for whoever subscribes.
        if (showArrow) {
            requireView().findViewById<TntToolbar>(TntR.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            requireView().findViewById<TntToolbar>(TntR.id.toolbar).setNavigationOnClickListener { activity?.finish() }
        } else {
            requireView().findViewById<TntToolbar>(TntR.id.toolbar).setNavigationIcon(R.drawable.ic_menu_white_24dp)
            requireView().findViewById<TntToolbar>(TntR.id.toolbar).setNavigationOnClickListener {
                EventBus.getDefault().post(MainScreenEvents.OnToolbarMenuClickEvent())
            }
        }
        requireView().findViewById<MinWidthTabLayout>(TntR.id.tab_layout).setTabTextColors(resources.getColor(R.color.tab_text_color), resources.getColor(R.color.color_accent))

        // On a fresh start the listener removes itself once the first tab's fragment is created,
        // but after a restore it stays attached.
        tabAdapter = BaseTabAdapter(childFragmentManager, menu).apply {
            setListener(object : FragmentCreatedListener {
                override fun fragmentCreated(position: Int, fragment: Fragment) {
                    if (savedInstanceState == null && position == 0) {
                        tabAdapter?.setListener(null)
                    }
                }
            })
        }

        // A null defaultPosition falls back to the first tab, index 0.
        val defaultPosition = menu.defaultPosition ?: 0
        requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).adapter = tabAdapter
        // ViewPager keeps one page on each side of the current one alive.
        requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).offscreenPageLimit = 1
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            // These two fields record the tab currently shown, so the next selection can call its
            // onHide. After a selection of either supported type, at most one of them is set.
            var fragmentTabLifecycle: FragmentTabLifecycle? = null
                private set
            var fragmentTabComponentComponent: FragmentTabLifecycleComponent? = null
                private set

            override fun onPageSelected(position: Int) {
                // Swiping is allowed per sub-menu entry, and a null flag disables it. The position
                // must be a valid index into subMenu.
                requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).setCanSwipe(menu.subMenu[position].isCanSwipe ?: false)
                val fragment = tabAdapter?.getFragmentForPosition(position)
                if (fragment != null) {
                    if (fragment is FragmentTabLifecycle) {
                        fragmentTabLifecycle?.onHide()
                        fragmentTabLifecycle = null
                        fragmentTabComponentComponent?.onHide?.invoke()
                        fragmentTabComponentComponent = null
                        fragment.onShow()
                        fragmentTabLifecycle = fragment
                    } else if (fragment is ComponentMap) {
                        fragmentTabLifecycle?.onHide()
                        fragmentTabLifecycle = null
                        fragmentTabComponentComponent?.onHide?.invoke()
                        fragmentTabComponentComponent = null
                        val component = fragment.get<FragmentTabLifecycleComponent>()
                        if (component != null) {
                            component.onShow.invoke()
                            fragmentTabComponentComponent = component
                        }
                    }
                }
                // Analytics and the ad check run on every selection, whatever type the fragment
                // has.
                tabPresenter.sendAnalytics(position)
                tabPresenter.showAdFoxIfNeeded(position)
            }
        }
        // Deliver the selection callback for the initial page once the pager is laid out
        requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).post {
            listener.onPageSelected(requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).currentItem)
        }
        requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).addOnPageChangeListener(listener)
        // Swiping starts disabled and stays that way until onPageSelected applies the flag for the
        // selected tab.
        requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).setCanSwipe(false)
        if (savedInstanceState == null) {
            requireView().findViewById<SwipeableViewPager>(TntR.id.view_pager).currentItem = defaultPosition
            tabPresenter.showAdFoxIfNeeded(defaultPosition)
        }
        requireView().findViewById<MinWidthTabLayout>(TntR.id.tab_layout).setupWithViewPager(requireView().findViewById(TntR.id.view_pager))
        // With zero or one tab the tab strip is hidden. For example, a count of 1 gives 1 < 2, so
        // the strip becomes GONE.
        if ((tabAdapter?.count ?: 0) < 2) {
            requireView().findViewById<MinWidthTabLayout>(TntR.id.tab_layout).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showFullscreenAd() {
        // The ad is skipped while the fragment has no context. Otherwise adFoxUtils must already
        // be assigned, or accessing the lateinit property throws.
        if (context != null) {
            adFoxUtils.showAdfoxFullscreen()
        }
    }

    override fun changeTabTo(position: Int) {
        // This does nothing when the view is null, for example after onDestroyView.
        view?.findViewById<SwipeableViewPager>(TntR.id.view_pager)?.currentItem = position
    }
}
