/*
 * Plays a live broadcast in a child fragment placed in live_stream_container, using an UMA player
 * by id, a Renritec player by url, or a web page when the Renritec url is null. The presenter is
 * attached only after the view's first layout, and not if a child player already exists, so
 * measured sizes are available. For UMA, the portrait size is cached in the fragment arguments and
 * reapplied on rotation. For the other players, rotation toggles fullscreen and resizes the
 * container. Back presses go to the UMA player once it is loaded.
 */
package com.renleria.tntclub.screens.live_show

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.rutubeandroidplayer.TntClubRenritecFragment
import com.renleria.tntclub.screens.web.WebFragmentBuilder
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import com.renleria.tntclub.ui.TntToolbar
import com.renleria.umaplayer.PlayerType
import com.renleria.umaplayer.UmaFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import moxy.presenter.InjectPresenter

import timber.log.Timber

@FragmentWithArgs
open class LiveShowFragment : BaseFragment(), LiveShowView {

    override fun getFragmentTag() = "LiveShowFragment"

    override fun getPresenter(): FragmentPresenter<*>? = null

    @InjectPresenter
    lateinit var presenter: LiveShowViewPresenter

    @Inject
    lateinit var viewUtils: ViewUtilsKt

    @Inject
    lateinit var viewUtilsKt: ViewUtilsKt

    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * playUma sets this and the web fallback in playRenritec reads it, so it stays empty if
     * playUma has not run.
     */
    private var javascriptInjection: String = ""

    /**
     * Once true, onConfigurationChanged only restores the cached sizes and skips fullscreen
     * toggling.
     */
    private var isUmaPlayer: Boolean = false
    /**
     * By default the back press is reported as not handled, and playUma replaces this with the UMA
     * player's answer.
     */
    private var shouldBack: (() -> Boolean) = { false }

    @BindView(R.id.video_player_container)
    lateinit var videoPlayerContainer: RelativeLayout

    /**
     * This is non-null only after playRenritec creates a player for a non-empty url, and from then
     * on the player handles its own fullscreen layout.
     */
    private var renritecFragment: TntClubRenritecFragment? = null

    /**
     * enterFullscreen and exitFullscreen update this before configureFragmentToFullscreen reads
     * it.
     */
    private var isFullscreen = false

    override fun enterFullscreen() {
        isFullscreen = true
        super.enterFullscreen()
    }

    override fun exitFullscreen() {
        isFullscreen = false
        super.exitFullscreen()
    }

    override fun getFragmentLayout() = R.layout.live_show_fragment

    /**
     * Hides the toolbar in fullscreen. A Renritec player sizes itself; otherwise the container fills
     * the screen, or takes full width with the height from presenter.onSetFullScreen().
     */
    private fun configureFragmentToFullscreen() {
        val isFullscreen = this.isFullscreen
        val toolbarVisibility = if (isFullscreen) View.GONE else View.VISIBLE
        activity?.let { context ->
            context.findViewById<TntToolbar>(R.id.toolbar)?.visibility = toolbarVisibility
            when (renritecFragment != null) {
                true -> {
                    renritecFragment?.setFullscreenMode(isFullscreen)
                }
                else -> {
                    when (isFullscreen) {
                        // In fullscreen the container fills the parent in both dimensions.
                        true -> videoPlayerContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                        false -> videoPlayerContainer.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, presenter.onSetFullScreen())
                    }
                }
            }
        }
    }

    override fun playUma(url: String?) {

        // The arguments must exist, since !! throws otherwise, and they double as storage for the
        // portrait size.
        val arguments = arguments!!
        if (viewUtilsKt.isPortrait()) {
            // The size is stored only on the first portrait call, with 0 meaning unset, so later
            // calls keep the first measurement: a 1080×608 container stays stored as 1080 and 608.
            if (arguments.getInt(PORTRAIT_WIDTH) == 0)
                arguments.putInt(PORTRAIT_WIDTH, requireView().findViewById<View>(R.id.live_stream_container).width)
            if (arguments.getInt(PORTRAIT_HEIGHT) == 0)
                arguments.putInt(PORTRAIT_HEIGHT, requireView().findViewById<View>(R.id.live_stream_container).height)
            // The 104 dp bottom padding applies in portrait only, and onConfigurationChanged
            // reapplies it or clears it.
            requireView().findViewById<View>(R.id.live_stream_container).setPadding(0, 0, 0, viewUtils.dpToPx(104))
        }
        this.arguments = arguments

        isUmaPlayer = true
        // Set before the url check, so playRenritec's web fallback gets it even when the UMA url is
        // empty.
        javascriptInjection = "javascript:(function() { document.body.style.overflow = \"hidden\";document.body.style.backgroundColor = \"black\"})()"
        // A null or empty url ends here after logging, with isUmaPlayer already true and
        // shouldBack unchanged.
        if (url.isNullOrEmpty()) {
            Timber.w("can't initiate uma player with no url from config")
            return
        }
        val playerType = PlayerType.LiveStream

        val umaVideoFragment = UmaFragment()
        umaVideoFragment.type = playerType
        val umaId = url.replace(Regex("https://uma.media/video/"), "").replace("/", "")
        // This fixes the container's layout height to its current measured height, which depends
        // on the view having been laid out.
        videoPlayerContainer.layoutParams!!.height = videoPlayerContainer.height

        // commitNow attaches the UmaFragment before loadById is called on it.
        childFragmentManager.beginTransaction()
                .replace(R.id.live_stream_container, umaVideoFragment, "umafragment")
                .commitNow()
        umaVideoFragment.loadById(umaId)
        // The player's shouldBack is read again on every back press.
        shouldBack = {
            umaVideoFragment.shouldBack
        }
    }

    override fun onBackPressed(): Boolean {
        return shouldBack()
    }

    /**
     * Declared final, so subclasses of this open class cannot change how rotation is handled.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (this.isUmaPlayer) {
            val arguments = arguments!!
            // Portrait reapplies the padding and the stored height. Landscape clears the padding
            // and uses the stored portrait width as the height, so a 1080-wide portrait container
            // becomes 1080 tall.
            val playerHeight = when (viewUtilsKt.isPortrait()) {
                true -> {
                    requireView().findViewById<View>(R.id.live_stream_container).setPadding(0, 0, 0, viewUtils.dpToPx(104))
                    arguments.getInt(PORTRAIT_HEIGHT)
                }
                false -> {
                    requireView().findViewById<View>(R.id.live_stream_container).setPadding(0, 0, 0, 0)
                    arguments.getInt(PORTRAIT_WIDTH)
                }
            }
            // A value of 0 means the size was never recorded, so the current height is kept.
            if (playerHeight != 0)
                videoPlayerContainer.layoutParams!!.height = playerHeight
            return
        }

        // Landscape enters fullscreen and every other orientation leaves it, and the layout is
        // updated afterwards.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                enterFullscreen()
            }
            else -> {
                exitFullscreen()
            }
        }
        configureFragmentToFullscreen()
    }

    override fun hasErrorView() = true

    override fun onErrorViewReloadClick() {
        activity?.let {
            // Reload hands the menu item's url to navigator.openChrome instead of reloading in
            // place, and only while attached to an activity; a null url becomes an empty string.
            presenter.navigator.openChrome(menuItem.url ?: "")
        }
    }

    override fun getAnalyticScreenName(): String? {
        return "live_broadcast"
    }

    override fun onSelectedAsTab() {
        super.onSelectedAsTab()
        // Each tab selection notifies the presenter.
        presenter.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a child already occupies the container, attaching again is skipped, so no second
        // player replaces it.
        if (childFragmentManager.findFragmentById(R.id.live_stream_container) != null)
            return
        // Attached once laid out: playUma fixes the container at its measured height.
        view.post { presenter.attachView(this) }
    }

    override fun playRenritec(url: String?) {
        // A null url falls back to a web page built from the menu item's url, and an empty url
        // does nothing.
        if (url == null) {
            val menuItemUrl = presenter.getUrlFromMenuItem(menuItem.url)
            val webFragment =
                    WebFragmentBuilder(menuItemUrl)
                            .menuItem(menuItem)
                            .loadAllInside(true)
                            .willShowVideo()
                            .loadingColor()
                            .javascriptInjection(javascriptInjection)
                            .build()
            // commitAllowingStateLoss lets the swap happen even after the fragment state has been
            // saved.
            childFragmentManager.beginTransaction()
                    .replace(R.id.live_stream_container, webFragment)
                    .commitAllowingStateLoss()
        } else if (url.isNotEmpty()) {
            // Nothing happens when the fragment is not attached to an activity.
            activity?.let {
                val renritecFragment = TntClubRenritecFragment()
                this.renritecFragment = renritecFragment
                // Fullscreen follows the activity's requested orientation: portrait exits, any
                // other value enters, and then the layout is updated.
                renritecFragment.setFullscreenListener {
                    if (it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        exitFullscreen()
                    } else {
                        enterFullscreen()
                    }
                    configureFragmentToFullscreen()
                }
                renritecFragment.setPlayerContainer(videoPlayerContainer)
                renritecFragment.loadVideo(url)
                childFragmentManager.beginTransaction()
                        .replace(R.id.live_stream_container, renritecFragment, "TntClubRenritecFragment")
                        .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * These are argument keys for the portrait size cached by playUma and read by
         * onConfigurationChanged.
         */
        private const val PORTRAIT_WIDTH = "portrait width"
        private const val PORTRAIT_HEIGHT = "portrait height"
        private const val UMA_URL = "uma url"
    }
}
