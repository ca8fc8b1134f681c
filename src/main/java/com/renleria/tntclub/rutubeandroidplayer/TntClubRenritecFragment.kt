package com.renleria.tntclub.rutubeandroidplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup

import com.renleria.tntclub.domain.profile.ProfileRepository

import ru.renritec.rutubeplayer.ui.fragment.IFullscreenClickListener
import ru.renritec.rutubeplayer.ui.fragment.RtPlayerFragment

import toothpick.Toothpick

/**
 * The embedded player inside the app's screens. The player's fullscreen button turns the screen
 * (landscape for fullscreen, portrait out of it) and then tells the host through the fullscreen
 * listener; the host's player container takes the whole screen in fullscreen and 16:9 otherwise.
 */
class TntClubRenritecFragment : RtPlayerFragment(), IFullscreenClickListener {

    lateinit var profileRepository: ProfileRepository

    private var fullscreenListener: ((Activity) -> Unit)? = null

    private var playerContainer: ViewGroup? = null

    fun setFullscreenListener(listener: (Activity) -> Unit) {
        fullscreenListener = listener
    }

    fun setPlayerContainer(container: ViewGroup) {
        playerContainer = container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))
        super.onCreate(savedInstanceState)
        fullscreenClickListener = this
    }

    override fun onFullscreenClick() {
        val activity = activity ?: return
        activity.requestedOrientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        fullscreenListener?.invoke(activity)
    }

    override fun setFullscreenMode(isFullscreen: Boolean) {
        super.setFullscreenMode(isFullscreen)
        playerContainer?.let { container ->
            container.layoutParams = container.layoutParams.apply {
                height = if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else resources.displayMetrics.widthPixels * 9 / 16
            }
        }
    }
}
