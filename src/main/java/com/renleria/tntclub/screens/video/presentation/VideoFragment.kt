/*
 * Builds the video catalog screen around one RecyclerView adapter, which the presenter fills
 * through displayVideo and updateProject. Clicks reach this fragment through static click streams
 * of the adapters. onViewCreated subscribes to them and keeps the subscriptions in clickListeners,
 * then routes each click to a navigator, the presenter or a web link. A post opened from here
 * returns its like state, which onActivityResult pushes into the adapter's update stream.
 */
package com.renleria.tntclub.screens.video.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseActivity
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.main_screen.MainScreenEvents
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect
import com.renleria.tntclub.screens.video.domain.model.Videos
import com.renleria.tntclub.screens.video.presentation.adapter.VideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate.PromoVideoPagerDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.NoveltiesVideoAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.VideoFullAdapter
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.adapters.VideoShortAdapter
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.AdFoxUtils
import com.renleria.tntclub.utils.Henson

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

import toothpick.Toothpick

import timber.log.Timber

/**
 * The video catalog: promo (or ad) banners, the newest episodes, short and full videos, then the
 * shows. A video opens in the post detail screen, a show in the project screen, a promo at its
 * link; the search looks through the shows.
 */
@FragmentWithArgs
class VideoFragment : BaseFragment(), VideoView {

    @JvmField
    var presenter: VideoPresenter? = null

    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    lateinit var adFoxUtils: AdFoxUtils

    lateinit var analytics: Analytics

    /**
     * Rows report URLs through this callback; the ?. call drops them while presenter is null.
     */
    private val adapter = VideoAdapter { url -> presenter?.loadPixels(url) }

    override fun getFragmentLayout() = R.layout.video_fragment

    override fun getFragmentTag() = "VideoFragment"

    override fun getPresenter(): VideoPresenter = presenter!!

    override fun hasLoadingView() = true

    override fun hasErrorView() = true

    override fun getMenuId() = R.menu.search_menu

    override fun getAnalyticScreenName() = "video"

    override fun onErrorViewReloadClick() {
        hideErrorView()
        getPresenter().load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The id belongs to search_menu, which getMenuId supplies; returning true marks the tap as
        // handled.
        if (item.itemId == R.id.material_search_view_action) {
            // Opens the show search screen and passes the hintText extra, which the toolbar search
            // screen puts in its field.
            startActivity(Henson.with(context)
                .gotoVideoProjectSearchActivity()
                .hintText(getString(R.string.project_hint))
                .build())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as BaseActivity).setSupportActionBar(toolbar)
        // The screen title changes only when a menu item with a title was given; otherwise the
        // activity keeps its title.
        menuItem?.title?.let { requireActivity().title = it }
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
        // The menu icon opens nothing itself; it posts an event on the default EventBus for its
        // subscribers.
        toolbar.setNavigationOnClickListener { EventBus.getDefault().post(MainScreenEvents.OnToolbarMenuClickEvent()) }
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Read once per view creation from the application scope's config, then handed to the
        // presenter with each opened video.
        val videoPlayer = Toothpick.openScope("ApplicationScope").getInstance(ConfigRepository::class.java)
            .getSubMenuVideoPlayer("VideoFragment")
        // The subscriptions are kept in clickListeners, and an error in any of them is only logged
        // at debug level.
        clickListeners.addAll(
            ProjectListeners.clickListener().subscribe({
                ProjectDetailNavigator.openProjectDetail(requireActivity(), it, ProjectDetailRedirect.VIDEO)
            }, Timber::d),
            ProjectListeners.likeListener().subscribe({ getPresenter().updateProject(it) }, Timber::d),
            Observable.merge<Videos>(
                NoveltiesVideoAdapter.noveltiesClickListener(),
                VideoShortAdapter.videoShortClickListener(),
                VideoFullAdapter.videoFullClickListener()
            ).subscribe({ getPresenter().openPost(it, videoPlayer) }, Timber::d),
            PromoVideoPagerDelegate.featuredClickListener().subscribe({
                // A promo's link goes to the web view helper together with this fragment's
                // context.
                openWebViewMovementMethod.onUrlClick(it, context)
            }, Timber::d)
        )
        // The base fragment's onViewCreated runs only after the adapter and all listeners are in
        // place.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This runs for every request and result code. When no post is stored, nothing is pushed and
     * only the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // The post detail screen hands back the post with its like state, for the video rows.
        FeedNavigator.getMainFeedPostExtra()?.let { post ->
            VideoAdapter.noveltyUpdateListener.onNext(NoveltyUpdateModel(post.id, post.isLiked, post.likeCount))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun displayVideo(videoList: List<PostType>) {
        // A successful load also clears an error view left by an earlier failure.
        hideErrorView()
        adapter.replace(videoList)
    }

    override fun updateProject(item: PostType, position: Int) {
        // Replaces only the row at the given position, so the position must match the adapter's
        // current list.
        adapter.replaceAt(item, position)
    }

    override fun openVideoDetail(detailModel: MainFeedPost) {
        // Uses request code 0. The result comes back through onActivityResult, which checks no
        // code.
        FeedNavigator.openFeedPostDetailActivity(this, detailModel, 0)
    }
}
