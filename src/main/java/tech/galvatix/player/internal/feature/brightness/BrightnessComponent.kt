package tech.galvatix.player.internal.feature.brightness

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.roundToInt

import tech.galvatix.player.databinding.UmaComponentBrightnessControlBinding
import tech.galvatix.player.internal.core.component.IndicatorComponent
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Контроллер яркости для основного видео
 * Этот класс слушает события вертикальной прокрутки от компонентов
 *
 *
 * @see [AdvertBrightnessView]
 */
internal class BrightnessComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    brightnessControl: Int = 0,
    private val componentEventManager: ComponentEventManager? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    PlayerHolder,
    VisualComponent,
    IndicatorComponent,
    PlayerEventListener,
    InternalPlayerEventListener {

    /**
     * A new MATCH_PARENT params object is built on every access.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    private var isHideIndicatorWithControls = false
    private var isControlsShow = false

    /**
     * Список событий для подписки
     */
    override val playerEvents: IntArray = intArrayOf(UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.CONTROLS_SHOW, UmaPlayerEvents.CONTROLS_HIDE)

    /**
     * Must match the component cases handled in onEvent.
     */
    override val componentEvents: IntArray = intArrayOf(ComponentEvents.ON_VERTICAL_SCROLL, ComponentEvents.START_SHOWING_VOLUME_INDICATOR)

    /**
     * Computed once at construction, so later changes to the flags are not seen.
     */
    private val hasIndicator: Boolean = with(BrightnessUtils) { brightnessControl.hasIndicator() }
    private val cResolver = context.contentResolver
    private val window = (context as? Activity)?.window
    override lateinit var playerController: PlayerController
    private var isFullscreen = false

    private var playerHeight = 0

    /**
     * Runs on the main looper. Any change to the system brightness replaces the window value set
     * by a gesture.
     */
    private val systemBrightnessObserver = object : ContentObserver(Handler(context.mainLooper)) {
        override fun onChange(selfChange: Boolean) {
            setWindowBrightnessAsSystemBrightness()
        }
    }

    private val binding = UmaComponentBrightnessControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Изменяет значение яркости экрана на основании вертикальной прокрутки. Вычисляет новое значение
     * яркости на основании текущего.
     *
     * @param distance - изменение позиции пальца.
     * При поднимании пальца вверх - получает отрицательное число
     */
    private fun changeWindowsBrightness(distance: Float) {
        window?.let {
            val lp = it.attributes
            val currentBrightness = getBrightness(lp.screenBrightness)
            // The step is the finger distance as a share of the player height: 50 px on a 500 px
            // player changes brightness by 0.1.
            setWindowBrightness(currentBrightness + distance / playerHeight)
        }
    }

    /**
     * Получение текущей яркости экрана
     *
     * @param screenBrightness - текущая яркость экрана
     */
    private fun getBrightness(screenBrightness: Float): Float {
        // screenBrightness - абсолютное значение яркости плеера 0..1
        val brightness = if (screenBrightness > 0) {
            screenBrightness
        } else {
            if (isAutomaticBrightnessMode()) AVERAGE_BRIGHTNESS else getFloatSystemBrightness()
        }
        return brightness
    }

    /**
     * Получение текущей яркости системы
     */
    private fun getFloatSystemBrightness(): Float =
        Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, AVERAGE_SYSTEM_BRIGHTNESS) /
                MAX_SYSTEM_BRIGHTNESS_F

    /**
     * Проверка того, что яркость экрана выставлена автоматически
     */
    private fun isAutomaticBrightnessMode(): Boolean =
        Settings.System.getInt(
            cResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC

    /**
     * Обработчик событий вертикальных жестов от вью
     */
    private fun onVerticalScroll(data: EventBundle?) {
        // Events without a Float under key X are ignored. The position is checked against the
        // touchable view's width.
        val positionX = data?.get(EventBundleExtras.X) as? Float ?: return
        val usableHeight = binding.umaTouchableView.width
        if (positionX in 0f..usableHeight.toFloat()) {
            // A missing or non-Float value under key DISTANCE_Y leaves brightness unchanged.
            val distanceY = data?.get(EventBundleExtras.DISTANCE_Y) as? Float
            distanceY?.let { setBrightness(it) }
        }
    }

    /**
     * Изменения на вход абсолютного изменения яркости для [setWindowBrightness]
     *
     * @param distance - абсолютное изменение яркости
     */
    private fun setBrightness(distance: Float) {
        // playerHeight stays 0 until the first measure, so scrolls before that are ignored.
        if (playerHeight != 0) changeWindowsBrightness(distance)
    }

    /**
     * Изменение значения яркости
     *
     * @param brightness - изменение яркости 0..1
     */
    private fun setWindowBrightness(brightness: Float) {
        window?.let {
            val lp = it.attributes
            // An out-of-range value is dropped, not clamped, so a step past 0 or 1 does nothing
            // and shows no hint.
            if (brightness in 0f..1f) {
                lp.screenBrightness = brightness
                // The attributes must be assigned back for the window to apply the new brightness.
                it.attributes = lp

                showHint(brightness)
            }
        }
    }

    /**
     * Установка яркости в соответствии с настройками системы
     */
    private fun setWindowBrightnessAsSystemBrightness() {
        // The system level is 0..255, so the default of 128 gives about 0.5.
        setWindowBrightness(getFloatSystemBrightness())
    }

    /**
     * Отображения информации об уровне яркости.
     *
     * @param brightness - уровень яркости
     */
    private fun showHint(brightness: Float) {
        // Requires both the stored fullscreen flag and a fresh ScreenStateResolver check. When
        // isHideIndicatorWithControls is set, the indicator shows only while the controls are
        // hidden.
        if (isShowIndicator()) {
            // Event START_SHOWING_BRIGHTNESS_INDICATOR is sent every time the indicator is updated, before it is drawn.
            componentEventManager?.notify(ComponentEvents.START_SHOWING_BRIGHTNESS_INDICATOR)
            binding.umaBrightnessView.setIndicator((brightness * 100).roundToInt())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow so the observer lives only while
        // attached.
        cResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, systemBrightnessObserver)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every configuration change hides the indicator and re-reads the fullscreen state.
        changeFullscreen()
    }

    /**
     * Изменение режим fullSreen
     */
    private fun changeFullscreen() {
        binding.umaBrightnessView.hide()
        isFullscreen = ScreenStateResolver.isFL
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // CONTROLS
            UmaPlayerEvents.CONTROLS_SHOW -> isControlsShow = true
            UmaPlayerEvents.CONTROLS_HIDE -> isControlsShow = false

            // SCREEN STATE
            UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF -> changeFullscreen()

            // BRIGHTNESS
            ComponentEvents.ON_VERTICAL_SCROLL -> onVerticalScroll(data)
            ComponentEvents.START_SHOWING_VOLUME_INDICATOR -> binding.umaBrightnessView.hide()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the size from the spec, not the measured height, as the scroll divisor.
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Метод для получения информации о том, нужно ли показывать индикатор.
     */
    private fun isShowIndicator(): Boolean = isFullscreen &&
            ScreenStateResolver.isFL &&
            hasIndicator &&
            (!isHideIndicatorWithControls || isHideIndicatorWithControls && !isControlsShow)

    /**
     * Необходимо вызвать, если нужно поведение по которому индикатор не будет
     * отображаться вместе с контролами.
     */
    override fun doNotShowIndicatorWithControls() {
        // One-way: nothing shown here resets the flag.
        isHideIndicatorWithControls = true
    }

    private companion object {
        const val AVERAGE_BRIGHTNESS = 0.5f
        const val AVERAGE_SYSTEM_BRIGHTNESS = 128
        const val MAX_SYSTEM_BRIGHTNESS_F = 255f
    }
}
