/*
 * Shows a project's seasons as tabbed pages in a ViewPager. When the view is created, and again on
 * error-view reload, it asks the presenter to load the seasons for projectId. The presenter then
 * calls setPages to fill the pager adapter, and calls hideTabs when at most one season arrives.
 * Selecting a page and receiving the first page each send a screen analytics event through the
 * presenter.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.projects.presentation.seasons.adapter.SeasonsPagerAdapter
import com.renleria.tntclub.screens.video.domain.model.Season
import com.renleria.tntclub.utils.ToolbarDelegate
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import kotlinx.android.synthetic.main.projects_seasons_fragment.*

@FragmentWithArgs
class SeasonsFragment : BaseFragment(), SeasonsView {

    companion object {
        /**
         * Fallback analytics label for when the first season's title is null.
         */
        private const val DUMMY_SEASON_NAME = "Сезон 1"
    }

    // Filled from the fragment arguments by the fragmentargs annotations, so it must be present
    // before onViewCreated passes it to load.
    @Arg lateinit var projectId: String

    // Nothing in this class assigns it, so it has to be set from outside before getPresenter or
    // onViewCreated runs.
    lateinit var seasonsPresenter: SeasonsPresenter
    lateinit var toolbarDelegate: ToolbarDelegate

    // Lazy, so childFragmentManager is read only on first use in onViewCreated, once the fragment
    // is attached.
    private val adapter by lazy { SeasonsPagerAdapter(childFragmentManager) }

    override fun getFragmentLayout()= R.layout.projects_seasons_fragment

    override fun getFragmentTag() = "SeasonsFragment"

    override fun getPresenter(): FragmentPresenter<*> = seasonsPresenter

    override fun hasErrorView() = true

    override fun hasLoadingView() = false

    override fun hideTabs() {
        tab_layout.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as BaseActivity).setSupportActionBar(toolbar)
        (requireActivity() as BaseActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { requireFragmentManager().popBackStack() }

        view_pager.adapter = adapter
        tab_layout.setupWithViewPager(view_pager)
        // Keeps two pages on each side of the current one alive, so switching between nearby
        // seasons does not recreate their fragments.
        view_pager.offscreenPageLimit = 2
        tab_layout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.tab_text_color), ContextCompat.getColor(requireContext(), R.color.color_accent))
        tab_layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))


        // ViewPager does not report the initial page here, only later selections, so setPages
        // sends the first event itself.
        view_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                seasonsPresenter.sendScreenAnalytics(projectId, adapter.getPageTitle(position).toString())
            }
        })

        seasonsPresenter.load(projectId)

    }

    override fun setPages(pages: List<Season>) {
        adapter.setNewData(pages)
        // With an empty list no analytics event is sent, and the presenter hides the tabs.
        if (pages.isNotEmpty()) {
            seasonsPresenter.sendScreenAnalytics(projectId, pages.first().title ?: DUMMY_SEASON_NAME)
        }
    }

    override fun onErrorViewReloadClick() {
        seasonsPresenter.load(projectId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
