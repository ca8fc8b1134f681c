/*
 * Moves a caller-supplied surface view into a black, full-size fragment and puts the host activity
 * into immersive fullscreen, reporting each screen state to a FullscreenFragmentListener. onAttach
 * saves the activity's orientation. onViewCreated reparents the surface, hides the system bars and
 * lets the sensor choose the orientation. onResume and entering picture-in-picture hide the bars
 * again. On teardown, onDestroyView shows the bars again, and onDetach sets the requested
 * orientation and then calls the listener's two close callbacks in order.
 */
package tech.galvatix.player.internal.feature.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.utils.Utils

/**
 * Fragment, inserted into activity for the purpose of using fullscreen functionality.
 */
internal class FullscreenFragment(
    private val shouldRotate: Boolean,
    private val componentSurface: View?,
    private val fullscreenListener: FullscreenFragmentListener?
) : Fragment() {

    /**
     * Read from the activity's configuration in onAttach, and written back as the requested
     * orientation by setOrientation(false). If the activity is unavailable at attach time, it
     * stays landscape.
     */
    private var saveOrientation = Configuration.ORIENTATION_LANDSCAPE

    /**
     * This form gives a fragment with no surface and no listener, so onViewCreated removes it at
     * once.
     */
    @Suppress("Unused")
    constructor() : this(false, null, null)

    private fun closeSelf() {
        try {
            // Any exception from the removal, such as committing after the state is saved, is
            // logged and not thrown, so a failed close leaves the fragment in place.
            parentFragmentManager.beginTransaction().remove(this).commit()
        } catch (ex: Exception) {
            Utils.printError(ex, "Error closing fragment")
        }
    }

    @Suppress("DEPRECATION")
    private fun exitFullscreen() {
        // On API 30 and later, the bars come back through the insets controller along with the
        // action bar. Older versions replace the decor flags with layout-only values, which drops
        // the hide and immersive flags set by goFullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.run {
                setDecorFitsSystemWindows(true)
                insetsController?.show(WindowInsets.Type.systemBars())
            }
            (activity as? AppCompatActivity)?.supportActionBar?.show()
        } else {
            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Reports the non-fullscreen state after the bars are shown again.
        fullscreenListener?.onChangeOrientation(ScreenState.PORTRAIT)
    }

    @Suppress("DEPRECATION")
    private fun goFullscreen() {
        // The state is reported before the bars are hidden and comes from the current
        // configuration: portrait gives FULLSCREEN_PORTRAIT, and landscape gives
        // FULLSCREEN_LANDSCAPE.
        setStateFullScreen()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.run {
                // Content is laid out under the system bars, so the surface can cover the whole
                // window once the bars are hidden.
                setDecorFitsSystemWindows(false)
                insetsController?.run {
                    hide(WindowInsets.Type.ime())
                    hide(WindowInsets.Type.systemBars())
                    // Hidden bars reappear briefly after a swipe from the edge and then hide
                    // again, without leaving fullscreen.
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
        } else {
            activity?.window?.decorView?.apply {
                // Sticky immersive mode for pre-API-30 devices: the bars are hidden, the layout
                // stays stable, and a swipe shows the bars only for a moment.
                systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setOrientation(isLandscape: Boolean) {
        // false writes back the orientation saved in onAttach; true asks for landscape on either
        // side, subject to the user's rotation settings.
        activity?.requestedOrientation =
            when (isLandscape) {
                false -> saveOrientation
                true -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            }
    }

    private fun setStateFullScreen() {
        // Any orientation other than portrait or landscape is reported as plain PORTRAIT.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> fullscreenListener?.onChangeOrientation(ScreenState.FULLSCREEN_PORTRAIT)
            Configuration.ORIENTATION_LANDSCAPE -> fullscreenListener?.onChangeOrientation(ScreenState.FULLSCREEN_LANDSCAPE)
            else -> fullscreenListener?.onChangeOrientation(ScreenState.PORTRAIT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured before onViewCreated changes the requested orientation, so it reflects the
        // activity's state on entry.
        activity?.resources?.configuration?.orientation?.let { saveOrientation = it }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape are re-reported; any other orientation leaves the last
        // reported state as it was.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> setStateFullScreen()
            Configuration.ORIENTATION_LANDSCAPE -> setStateFullScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its constructor arguments, across configuration changes, so
        // the surface and listener survive rotation and rotations arrive through
        // onConfigurationChanged.
        retainInstance = true
    }

    // black background layout for the fullscreen surface
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ContextCompat.getColor(inflater.context, R.color.uma_black))
        }
    }

    override fun onDestroyView() {
        // The bars are restored before the base teardown, so the listener receives PORTRAIT ahead
        // of the close callbacks in onDetach.
        exitFullscreen()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The saved orientation is restored when rotating; otherwise the orientation is locked.
        if (shouldRotate) setOrientation(false)
        else activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // onFragmentClosed always comes before notifyFragmentClosed, and both run after the
        // requested orientation has been reset.
        fullscreenListener?.run {
            onFragmentClosed()
            notifyFragmentClosed()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Leaving picture-in-picture changes nothing here; the next onResume applies fullscreen
        // again.
        if (isInPictureInPictureMode) goFullscreen()
    }

    override fun onResume() {
        super.onResume()
        // Applies fullscreen again on every resume, so the bars are hidden again and the current
        // state is reported again.
        goFullscreen()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The surface is first detached from its current parent, because a view that already has a
        // parent cannot be added to another ViewGroup. It then fills the fragment's FrameLayout.
        componentSurface?.let {
            goFullscreen()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            (componentSurface.parent as? ViewGroup)?.removeView(componentSurface)
            (view as? ViewGroup)?.addView(
                componentSurface,
                params
            )
            // Sent only after the surface sits in the fragment's layout.
            fullscreenListener?.onVisualComponentInjected()
        } ?: closeSelf()
        // Runs in both branches, so even a fragment that closes itself leaves the activity
        // following the sensor until onDetach sets the final orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
