/*
 * Connects a replaceable orientation behaviour to the activity lifecycle and to the display's
 * rotation and size. The behaviour is created in onCreate, and onStart/onStop are forwarded to it.
 * On start, on every configuration change and on every multi-window change, the activity reads the
 * display rotation and size and maps the rotation to an Orientation. It asks the behaviour whether
 * fullscreen applies and passes the answer to the subclass through setFullscreenMode. The
 * behaviour calls back through setOrientation to lock or unlock the screen orientation, so
 * subclasses only supply the fullscreen UI and the player fragment.
 */
package com.renleria.tntclub.rutubeandroidplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Surface

import com.renleria.tntclub.rutubeandroidplayer.rotation.BaseOrientationBehaviour
import com.renleria.tntclub.rutubeandroidplayer.rotation.DefaultOrientationBehaviour
import com.renleria.tntclub.rutubeandroidplayer.rotation.IOrientationListener
import com.renleria.tntclub.rutubeandroidplayer.rotation.Orientation

import ru.renritec.rutubeplayer.ui.fragment.RtPlayerFragment

/**
 * PlayerFullscreenActivity — абстрактная Activity с плеером, управляющая ориентацией и полноэкранным режимом
 */
abstract class PlayerFullscreenActivity : AppCompatActivity(), IOrientationListener {

    /**
     * Null until onCreate; every later use is null-checked, so orientation handling stays inactive
     * until then.
     */
    private var orientationBehaviour: BaseOrientationBehaviour? = null
    private var rtPlayerFragment: RtPlayerFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onStart, which both reports the configuration to it and
        // starts it.
        orientationBehaviour = onCreateOrientationBehaviour()
    }

    override fun onBackPressed() {
        if (orientationBehaviour != null) {
            // super вызывается, только если поведение ориентации не вышло из полноэкранного режима
            val fullscreenExited = orientationBehaviour!!.isFullscreenExited
            if (!fullscreenExited) {
                super.onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Looked up again on every start, so a fragment replaced while stopped is picked up.
        rtPlayerFragment = findPlayerFragment()
        // The configuration is reported before onActivityStart, so the behaviour already knows the
        // size, rotation and multi-window flag when it starts.
        handleOrientationConfigurationChanged()
        orientationBehaviour?.let { it.onActivityStart() }
    }

    override fun onStop() {
        super.onStop()
        orientationBehaviour?.let { it.onActivityStop() }
    }

    /**
     * Создает поведение ориентации, по умолчанию [DefaultOrientationBehaviour].
     *
     * @return поведение ориентации для Activity
     */
    open fun onCreateOrientationBehaviour(): BaseOrientationBehaviour =
            DefaultOrientationBehaviour(applicationContext, this)

    abstract fun setFullscreenMode(isFullscreen: Boolean)

    abstract fun findPlayerFragment(): RtPlayerFragment?

    override fun setOrientation(orientation: Orientation, lock: Boolean, isFullscreen: Boolean) {
        // An unlocked request always gives UNSPECIFIED, which lets the system rotate freely. A
        // locked request pins the matching orientation: for example, lock=true with ROTATION_270
        // gives SCREEN_ORIENTATION_LANDSCAPE. Any other Orientation value returns early and leaves
        // both the orientation and the fullscreen mode unchanged.
        val requestedOrientation = when {
            lock.not() -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            orientation == Orientation.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            orientation == Orientation.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            orientation == Orientation.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            orientation == Orientation.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> return
        }
        setRequestedOrientation(requestedOrientation)
        setFullscreenMode(isFullscreen)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        handleOrientationConfigurationChanged()
    }

    protected open fun handleOrientationConfigurationChanged() {
        // Falls back to ROTATION_0 when no window manager or display is available.
        val rotation = windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        // поворот дисплея переводится в обратную ориентацию окна
        val activityWindowRotation = when (rotation) {
            Surface.ROTATION_90 -> Orientation.ROTATION_270
            Surface.ROTATION_270 -> Orientation.ROTATION_90
            Surface.ROTATION_180 -> Orientation.ROTATION_180
            else -> Orientation.ROTATION_0
        }
        // Stays 0x0 if the display cannot be read, and those zeros are what the behaviour
        // receives.
        val size = Point()
        windowManager?.let { windowManager.defaultDisplay?.getSize(size) }
        val isMultiWindowMode = isInMultiWindowModeCompat
        // Without a behaviour, fullscreen is switched off. Either way, this result replaces
        // whatever fullscreen state setOrientation last applied.
        val newFullScreenMode: Boolean = orientationBehaviour?.onActivityConfigurationChanged(size.x,
                size.y, activityWindowRotation, isMultiWindowMode) ?: false
        setFullscreenMode(newFullScreenMode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        handleOrientationConfigurationChanged()
    }

    /**
     * Before API 24 there is no multi-window API, so this is always false.
     */
    private val isInMultiWindowModeCompat: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) isInMultiWindowMode else false
}
