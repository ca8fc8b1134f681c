/*
 * Plays a video stream, with the presenter's loadStream ending in showVideo or showError.
 * Orientation sets the screen chrome: landscape hides the toolbar and goes immersive fullscreen,
 * and portrait restores both. This happens on create and on each configuration change, and a
 * landscape tap flips between the two states. Playback follows pause and resume, and a playback
 * error ends the activity through a dialog.
 */
package com.renleria.tntclub.screens.music_video

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.VideoView
import butterknife.BindView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseToolbarActivity
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.TntMusicRadio
import com.renleria.tntclub.ui.ErrorView
import com.renleria.tntclub.ui.custom_dialog.CustomDialog
import com.renleria.tntclub.utils.ViewUtils
import javax.inject.Inject

class MusicVideoActivity : BaseToolbarActivity(), MusicVideoView {

    @Inject
    lateinit var configRepository: ConfigRepository


    @BindView(R.id.video_view) lateinit var videoView: VideoView
    @BindView(R.id.error_view) lateinit var errorView: ErrorView
    @BindView(R.id.main_frame) lateinit var mainLayout: RelativeLayout

    /**
     * JvmName keeps this property's generated getter from clashing with the getPresenter()
     * override below.
     */
    @get:JvmName("presenterInstance") @Inject lateinit var presenter: MusicVideoPresenter

    override fun getPresenter() = presenter


    override fun getLayoutId() = R.layout.music_video_activity
    /**
     * Reads radioConfig, which is assigned only at the end of onCreate, so this must not be called
     * before then.
     */
    override fun getAnalyticScreenName() = radioConfig.videoAnalyticsName

    private lateinit var radioConfig: TntMusicRadio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.tnt_music)

        handleConfiguration()

        errorView.setOnReloadClickListener(object : ErrorView.OnReloadClickListener { override fun onReloadClick() = presenter.loadStream() })
        presenter.loadStream()

        radioConfig = configRepository.getConfig().tntMusicRadio
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from the VideoView are swallowed here so they do not propagate out of the
        // lifecycle callback.
        try {
            videoView.pause()
        } catch (ignored: Exception) {
        }


    }

    override fun onResume() {
        super.onResume()
        try {
            videoView.start()
        } catch (ignored: Exception) {

        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleConfiguration()
    }

    /**
     * An orientation other than landscape or portrait matches no branch and leaves the toolbar and
     * flags as they were.
     */
    private fun handleConfiguration() {
        when (ViewUtils.getCurrentOrientation()) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                toolbar.visibility = View.GONE
                // Sticky immersive mode hides both system bars, and a swipe shows them only
                // briefly. The layout flags keep content drawn behind the bars so it does not
                // jump.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                toolbar.visibility = View.VISIBLE
                // Assigning the whole bitmask clears the fullscreen and immersive flags set in
                // landscape.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    override fun showVideo(streamUrl: String) {
        val uri = Uri.parse(streamUrl)

        // Returning true marks the error as handled, so VideoView skips its own error handling and
        // only this dialog appears.
        videoView.setOnErrorListener { _, _, _ ->
            CustomDialog(this).apply {
                setMessage(R.string.tnt_music_error_playing)
                setPositiveButton(getString(R.string.ok),
                        View.OnClickListener { this@MusicVideoActivity.finish() })
            }.show()

            true
        }

        videoView.setVideoURI(uri)

        // In landscape a tap toggles the toolbar and the system bars
        videoView.setOnTouchListener { v, event ->
            if (v.id == R.id.video_view || v.id == R.id.main_frame) {
                // Only ACTION_DOWN toggles, so one tap flips the state once rather than on every
                // event of the gesture. In portrait the touch falls through unconsumed.
                if (event.action == MotionEvent.ACTION_DOWN && ViewUtils.isLandscape()) {
                    if (toolbar.isShown) {
                        toolbar.visibility = View.GONE
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_FULLSCREEN
                    } else {
                        toolbar.visibility = View.VISIBLE
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }

                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }

        videoView.start()
        // The error view is cleared here, so a successful retry from the reload button hides it.
        errorView.visibility = View.GONE
    }

    override fun showError(throwable: Throwable) {
        // The error view stays visible until a later showVideo call hides it.
        errorView.visibility = View.VISIBLE
        errorView.bind(throwable)
    }


}
