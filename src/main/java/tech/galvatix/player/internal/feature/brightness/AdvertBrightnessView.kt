package tech.galvatix.player.internal.feature.brightness

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.roundToInt

import tech.galvatix.player.databinding.UmaComponentBrightnessControlBinding

/**
 * Контроллер яркости для внутренней рекламы
 *
 * @see [BrightnessComponent]
 */
internal class AdvertBrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Флаг контроля яркости
     */
    var brightnessControl = 0

    /**
     * Флаг полноэкранного режима
     */
    private var isFullscreen = false

    /**
     * Settings are read from the system; the window below gets the per-window brightness override.
     */
    private val cResolver = context.contentResolver
    /**
     * Null when the context is not an Activity; every brightness change and hint then does
     * nothing.
     */
    private val window = (context as? Activity)?.window
    private var playerHeight = 0

    /**
     * Read on every access, so changes to brightnessControl after construction still take effect.
     */
    private val hasIndicator: Boolean
        get() = with(BrightnessUtils) { brightnessControl.hasIndicator() }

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
            // The step is the finger distance as a share of the player height: 100 px on a 1000 px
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
            // Only a positive window value counts; a negative value or 0 means no override, so the
            // start comes from the settings.
            screenBrightness
        } else {
            // A missing mode setting counts as automatic. In automatic mode the start is 0.5, not
            // the stored system level.
            if (isAutomaticBrightnessMode()) AVERAGE_BRIGHTNESS else getFloatSystemBrightness()
        }
        return brightness
    }

    /**
     * Получение текущей яркости системы
     */
    private fun getFloatSystemBrightness(): Float =
        Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, AVERAGE_SYSTEM_BRIGHTNESS) / MAX_SYSTEM_BRIGHTNESS_F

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
     * Изменения на вход абсолютного изменения яркости для [setWindowBrightness]
     *
     * @param distance - абсолютное изменение яркости
     */
    private fun setBrightness(distance: Float) {
        // playerHeight stays 0 until the first measure, and dividing by it would give an infinite
        // or NaN step.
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
        if (isFullscreen && hasIndicator) {
            // The indicator shows a percentage: 0.37 becomes 37.
            binding.umaBrightnessView.setIndicator((brightness * 100).roundToInt())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow so the observer lives only while
        // attached.
        cResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, systemBrightnessObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cResolver.unregisterContentObserver(systemBrightnessObserver)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the size from the spec, not the measured height, as the scroll divisor.
        playerHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Обработчик событий вертикальных жестов от вью.
     *
     * @param distance - растояние пройденное пальцем
     * @return - удалось ли изменить яркость
     */
    fun onVerticalScroll(distance: Float, x: Float): Boolean {
        val width = binding.umaTouchableView.width
        return when {
            // A gesture is handled only when x falls within the touchable view's width; false
            // means it was not consumed.
            x in 0f..width.toFloat() -> {
                setBrightness(distance)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Изменение режим fullSreen
     */
    fun setFullscreen(value: Boolean) {
        // The indicator is hidden only when leaving fullscreen.
        if (!value) binding.umaBrightnessView.hide()
        isFullscreen = value
    }

    /**
     * Получение информации о fullscreen.
     */
    fun isFullscreen(): Boolean = isFullscreen

    /**
     * Скрытие вью.
     */
    fun hide() {
        binding.umaBrightnessView.hide()
    }

    private companion object {
        const val AVERAGE_BRIGHTNESS = 0.5f
        const val AVERAGE_SYSTEM_BRIGHTNESS = 128
        const val MAX_SYSTEM_BRIGHTNESS_F = 255f
    }
}
