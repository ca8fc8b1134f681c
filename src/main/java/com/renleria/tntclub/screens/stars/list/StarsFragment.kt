/*
 * Screen that lists stars in a RecyclerView and hands user actions to StarsPresenter. Once the
 * view exists, it installs the activity toolbar as the action bar and wires the navigation icon to
 * post a menu event on the default EventBus. It then asks the presenter to fetch persons, and the
 * presenter answers through showStars, which replaces the adapter. The search menu item is
 * forwarded to the presenter as well.
 */
package com.renleria.tntclub.screens.stars.list

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.main_screen.MainScreenEvents
import com.renleria.tntclub.screens.stars.list.adapter.ref.StarsAdapter
import com.renleria.tntclub.ui.TntToolbar
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.greenrobot.eventbus.EventBus

@FragmentWithArgs
class StarsFragment : BaseFragmentKt(), StarsView {

    @JvmField
    var recyclerView: RecyclerView? = null

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: StarsPresenter

    override val layoutId = R.layout.star_fragment

    override val hasLoadingView = true

    override val fragmentTag = StarsFragment::class.java.name

    /**
     * This is a getter, so the menu resource is read on every access rather than stored.
     */
    override val menuId get() = R.menu.search_menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item!!.itemId == R.id.material_search_view_action) {
            presenter.onSearchClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not a BaseActivity.
        val activity = activity as BaseActivity

        activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
        activity.supportActionBar?.setDisplayShowTitleEnabled(true)
        menuItem?.title?.let { activity.title = it }

        requireView().findViewById<TntToolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_menu_white_24dp)
            setNavigationOnClickListener { EventBus.getDefault().post(MainScreenEvents.OnToolbarMenuClickEvent()) }
        }

        presenter.fetchPersons()
    }

    override fun showStars(items: List<PostType>) {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Each call builds a new adapter, so earlier items are dropped rather than merged;
            // clicks go to presenter.onStarClicked.
            adapter = StarsAdapter(presenter::onStarClicked).apply {
                add(items)
            }
            // With no item animator, adapter updates appear without change animations.
            itemAnimator = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
