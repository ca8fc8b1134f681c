/*
 * Restyles the player's control panel widgets for three layouts: the usual screen, fullscreen
 * portrait and fullscreen landscape. It does this with extension functions on views, the seek bar,
 * the progress bar and image buttons. Callers usually pick the variant for the current mode. A few
 * functions read ScreenStateResolver themselves: the seeking style, the restore after seeking, and
 * the delayed scale-button update. Colors for the seek bar and progress bar pass through
 * getSeekBarColor or getWidgetColor, which choose between the given color and white from the
 * paintableElements value. The object holds no mutable state of its own, but it reads the global
 * ScreenStateResolver and ScaleComponent.displayScaleButton at call time.
 */
package tech.galvatix.player.internal.feature.controls

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenState.FULLSCREEN_LANDSCAPE
import tech.galvatix.player.internal.core.component.screenstate.ScreenState.FULLSCREEN_PORTRAIT
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.extension.tint
import tech.galvatix.player.internal.core.widget.SeekBarDrawable
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaSeekBar
import tech.galvatix.player.internal.feature.scale.ScaleComponent
import tech.galvatix.player.pub.component.MutableElement

/**
 * Stateless holder of the restyling extensions. Every function changes only the receiver view, its
 * children or its layout params, and the object keeps no state between calls.
 */
internal object ControlPanelResizeHelper {
    // Element flag that is also checked for the seek bar background layer
    private val defaultPaintableElements = intArrayOf(2097152)

    /**
     * Zeroes all four paddings. The pause, repeat and seek-bar paths use it to drop the start
     * padding a play button or an earlier style may have left behind.
     */
    private fun View.clearPadding() {
        setPadding(0, 0, 0, 0)
    }

    /**
     * Central button states: 0 - play, 1 - pause, 2 - repeat
     */
    fun UmaImageView.updateCentralViewForUsualScreen(centralButtonState: Int) {
        // Values outside 0..2 change nothing, so the view keeps its previous image and size.
        when(centralButtonState) {
            0 -> switchToPlayButtonForUsualScreen()
            1 -> switchToPauseButtonForUsualScreen()
            2 -> switchToRepeatButtonForUsualScreen()
            else -> Unit
        }
    }

    /**
     * Uses the same 0/1/2 mapping as the usual-screen variant, but with the fullscreen-portrait
     * drawables and sizes; other values are ignored.
     */
    fun UmaImageView.updateCentralViewForFullscreenPortrait(centralButtonState: Int) {
        when(centralButtonState) {
            0 -> switchToPlayButtonForFullscreenPortrait()
            1 -> switchToPauseButtonForFullscreenPortrait()
            2 -> switchToRepeatButtonForFullscreenPortrait()
            else -> Unit
        }
    }

    /**
     * Uses the same 0/1/2 mapping, with the fullscreen-landscape drawables and sizes; other values
     * are ignored.
     */
    fun UmaImageView.updateCentralViewForFullscreen(centralButtonState: Int) {
        when(centralButtonState) {
            0 -> switchToPlayButtonForFullscreen()
            1 -> switchToPauseButtonForFullscreen()
            2 -> switchToRepeatButtonForFullscreen()
            else -> Unit
        }
    }

    /**
     * Both fullscreen states get their own dimension; null and every other state fall back to the
     * usual-screen size.
     */
    fun TextView.updatePassedTime(screenState: ScreenState?) {
        val textSize = when (screenState) {
            FULLSCREEN_LANDSCAPE -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen)
            FULLSCREEN_PORTRAIT -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen_portrait)
            else -> resources.getDimension(R.dimen.uma_control_panel_time_text_size)
        }
        // getDimension already returns pixels, so the size is applied in PX. The default sp unit
        // would scale the value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Uses the same dimension choice as updatePassedTime, so both time labels always share one
     * text size for a given state.
     */
    fun TextView.updateLeftTime(screenState: ScreenState?) {
        val textSize = when (screenState) {
            FULLSCREEN_LANDSCAPE -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen)
            FULLSCREEN_PORTRAIT -> resources.getDimension(R.dimen.uma_control_panel_time_text_size_fullscreen_portrait)
            else -> resources.getDimension(R.dimen.uma_control_panel_time_text_size)
        }
        // Applied in PX for the same reason as the passed-time label: the dimension is already in
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Only the usual-screen sizes exist as separate helpers. The fullscreen path sizes every image
     * button uniformly inside updateButtonContainerForFullscreen instead.
     */
    private fun View.updateFullscreenImageSizeForUsualScreen() {
        // Every usual-screen bottom button shares this outer height; only the width differs per
        // button.
        layoutParams.height = getDimen(R.dimen.uma_bottom_image_height_outer)
        layoutParams.width = getDimen(R.dimen.uma_fullscreen_width_outer)
    }

    /**
     * Swaps only the icon; size is handled by the button-container functions.
     */
    fun UmaImageView.updateFullscreenImageForFullscreen() {
        setColoredImage(R.drawable.uma_ic_fullscreen_exit)
    }

    fun UmaImageView.updateFullScreenImageForUsualScreen() {
        setColoredImage(R.drawable.uma_ic_fullscreen_enter)
    }

    /**
     * Gives the PiP button its own usual-screen width, with the height shared by the other bottom
     * buttons.
     */
    private fun View.updateShowPipImageSizeForUsualScreen() {
        layoutParams.height = getDimen(R.dimen.uma_bottom_image_height_outer)
        layoutParams.width = getDimen(R.dimen.uma_pip_image_width_outer)
    }

    private fun View.updateSubtitleImageSizeForUsualScreen() {
        layoutParams.height = getDimen(R.dimen.uma_bottom_image_height_outer)
        layoutParams.width = getDimen(R.dimen.uma_subtitle_image_width_outer)
    }

    private fun View.updateQualityImageSizeForUsualScreen() {
        layoutParams.height = getDimen(R.dimen.uma_bottom_image_height_outer)
        layoutParams.width = getDimen(R.dimen.uma_quality_image_width_outer)
    }

    /**
     * The view is hidden at once and restyled inside the block passed to Utils.runDelayed with a
     * 500 ms delay. The fullscreen flag is captured now, but the screen state for the top margin
     * is read when the block runs. The button becomes visible again only if
     * ScaleComponent.displayScaleButton is true and fullscreen was passed. The usual-screen and
     * fullscreen-portrait containers use the default false, so there it ends up hidden.
     */
    private fun View.updateScaleImageSize(
        fullscreen: Boolean = false,
    ) {
        visibility = View.GONE
        Utils.runDelayed({
            // The params are cast to LinearLayout.LayoutParams, so the scale button must sit in a
            // LinearLayout, or this throws. Reassigning layoutParams also asks the view to lay out
            // again.
            layoutParams = layoutParams.apply {
                (this as LinearLayout.LayoutParams).topMargin =
                    getDimen(
                        when (ScreenStateResolver.screenState) {
                            FULLSCREEN_PORTRAIT -> R.dimen.uma_top_container_vertical_padding_fullscreen_portrait
                            FULLSCREEN_LANDSCAPE -> R.dimen.uma_top_container_vertical_padding_fullscreen_mode
                            else -> R.dimen.uma_top_container_vertical_padding
                        }
                    )
            }
            // Width and height are set on the same params object after reassignment. They take
            // effect in the layout pass already requested, or in the next one.
            layoutParams.width = getDimen(R.dimen.uma_bottom_buttons_width_outer)
            layoutParams.height = getDimen(R.dimen.uma_bottom_buttons_height_outer)
            visibility = if (ScaleComponent.displayScaleButton && fullscreen) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }, 500L)
    }

    /**
     * The container padding is cleared and each child gets the same start margin; only the last
     * child also gets the end margin. For example, with four children, only index 3 (childCount -
     * 1) receives containerPaddingEnd. The other children keep whatever end margin they already
     * had.
     */
    fun View.updateButtonContainerForUsualScreen() {
        clearPadding()
        val containerPaddingEnd = getDimen(R.dimen.uma_button_container_padding_end)
        val buttonContainerPadding = getDimen(R.dimen.uma_button_container_buttons_margin_start)
        // A receiver that is not a ViewGroup only has its padding cleared.
        if (this is ViewGroup) {
            children.toList().forEachIndexed { index, view ->
                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = buttonContainerPadding
                    if (index == childCount - 1) {
                        marginEnd = containerPaddingEnd
                    }
                }
                // Each known button id gets its usual-screen size. Children with other ids keep
                // their size, and the scale button goes through the delayed hide-and-resize path.
                when (view.id) {
                    R.id.uma_subtitles_button -> view.updateSubtitleImageSizeForUsualScreen()
                    R.id.uma_settings_button -> view.updateQualityImageSizeForUsualScreen()
                    R.id.uma_pip_button -> view.updateShowPipImageSizeForUsualScreen()
                    R.id.uma_fullscreen_button -> view.updateFullscreenImageSizeForUsualScreen()
                    R.id.uma_scale_button -> view.updateScaleImageSize()
                }
            }
        }
    }

    /**
     * Identical to the usual-screen container except for the end margin given to the last child.
     * Buttons keep their usual-screen sizes, and the scale button ends hidden.
     */
    fun View.updateButtonContainerForFullscreenPortrait() {
        clearPadding()
        val containerPaddingEnd = getDimen(R.dimen.uma_button_container_padding_end_fullscreen_portrait)
        val buttonContainerPadding = getDimen(R.dimen.uma_button_container_buttons_margin_start)
        if (this is ViewGroup) {
            children.toList().forEachIndexed { index, view ->
                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = buttonContainerPadding
                    // Only the last child by position receives the fullscreen-portrait end margin.
                    if (index == childCount - 1) marginEnd = containerPaddingEnd
                }
                when (view.id) {
                    R.id.uma_subtitles_button -> view.updateSubtitleImageSizeForUsualScreen()
                    R.id.uma_settings_button -> view.updateQualityImageSizeForUsualScreen()
                    R.id.uma_pip_button -> view.updateShowPipImageSizeForUsualScreen()
                    R.id.uma_fullscreen_button -> view.updateFullscreenImageSizeForUsualScreen()
                    R.id.uma_scale_button -> view.updateScaleImageSize()
                }
            }
        }
    }

    /**
     * Unlike the other two container variants, this one puts end padding on the container instead
     * of clearing it. It also resizes every ImageView child to one shared width and height.
     */
    fun View.updateButtonContainerForFullscreen() {
        val containerPaddingEnd = getDimen(R.dimen.uma_button_container_padding_end_fullscreen)
        val lastBtnPaddingEnd = getDimen(R.dimen.uma_button_container_padding_end_fullscreen)
        val btnMarginStart = getDimen(R.dimen.uma_button_container_buttons_margin_start_fullscreen)
        setPadding(0,0,lastBtnPaddingEnd,0)
        val imageWidth = getDimen(R.dimen.uma_bottom_buttons_width_outer)
        val imageHeight = getDimen(R.dimen.uma_bottom_buttons_height_outer)
        if (this is ViewGroup) {
            // Non-ImageView children are skipped entirely. The index counts only ImageView
            // children, while childCount counts all children.
            children.asIterable().toList().filterIsInstance<ImageView>().forEachIndexed { index, view ->
                if (view.id == R.id.uma_scale_button) {
                    view.updateScaleImageSize(fullscreen = true)
                }
                view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = btnMarginStart
                    if (index == childCount - 1) marginEnd = containerPaddingEnd
                }
                // All image buttons get one uniform size here, unlike the per-button widths used
                // outside fullscreen.
                view.layoutParams.width = imageWidth
                view.layoutParams.height = imageHeight
            }
        }
    }

    /**
     * Updates the thumb, colors and bottom margin of seek bar for usual screen
     */
    fun UmaSeekBar.updateSeekBarForUsualScreen(
        color: Int,
        paintableElements: Int?,
    ) {
        // The thumb must be set before the progress drawable is built, because that drawable is
        // given thumb.intrinsicHeight.
        thumb = ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_with_extended_touch_area)
        val height = getDimen(R.dimen.uma_seek_bar_height)
        // For the top layer, getSeekBarColor always returns color, so seekBarColor always equals
        // the given color.
        val seekBarColor = getSeekBarColor(color, paintableElements, isTopLayer = true)
        // The background layer is the only one that can turn white, depending on
        // paintableElements.
        val seekBarBackgroundColor = getSeekBarColor(color, paintableElements, isTopLayer = false)
        val backgroundDrawable = SeekBarDrawable(seekBarBackgroundColor, height)
        // The background drawable is drawn with reduced alpha, while the progress layer keeps full
        // alpha.
        backgroundDrawable.setAlpha(BACKGROUND_ALPHA)
        setBackground(backgroundDrawable)
        setProgressDrawable(SeekBarDrawable(seekBarColor, height, thumb.intrinsicHeight))
        // The dots get the raw color and the same height as the track, whatever paintableElements
        // says.
        dotsHeight = height
        dotsColor = color
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = getDimen(R.dimen.uma_seek_bar_bottom_margin)
        }
        // update runs last, so it can tint the new thumb and push the current progress into the
        // new progress drawable.
        update(seekBarColor)
    }

    /**
     * Updates the thumb, colors and bottom margin of seek bar for fullscreen portrait
     */
    fun UmaSeekBar.updateSeekBarForFullscreenPortrait(
        color: Int,
        paintableElements: Int?,
    ) {
        // Fullscreen portrait shares the fullscreen thumb and track height with landscape; only
        // the bottom margin differs.
        thumb = ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_with_extended_touch_area_fullscreen)
        val height = getDimen(R.dimen.uma_seek_bar_height_fullscreen_mode)
        val seekBarColor = getSeekBarColor(color, paintableElements, isTopLayer = true)
        val seekBarBackgroundColor = getSeekBarColor(color, paintableElements, isTopLayer = false)
        val backgroundDrawable = SeekBarDrawable(seekBarBackgroundColor, height)
        backgroundDrawable.setAlpha(BACKGROUND_ALPHA)
        setBackground(backgroundDrawable)
        setProgressDrawable(SeekBarDrawable(seekBarColor, height, thumb.intrinsicHeight))
        dotsHeight = height
        dotsColor = color
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = getDimen(R.dimen.uma_seek_bar_bottom_margin_fullscreen_portrait)
        }
        update(seekBarColor)
    }

    /**
     * Updates the thumb, colors and bottom margin of seek bar for fullscreen
     */
    fun UmaSeekBar.updateSeekBarForFullscreen(
        color: Int,
        paintableElements: Int?,
    ) {
        // Landscape fullscreen uses the same thumb and height as fullscreen portrait, with its own
        // bottom margin.
        thumb = ContextCompat.getDrawable(context, R.drawable.uma_ic_timeline_thumb_with_extended_touch_area_fullscreen)
        val height = getDimen(R.dimen.uma_seek_bar_height_fullscreen_mode)
        val seekBarColor = getSeekBarColor(color, paintableElements, isTopLayer = true)
        val seekBarBackgroundColor = getSeekBarColor(color, paintableElements, isTopLayer = false)
        val backgroundDrawable = SeekBarDrawable(seekBarBackgroundColor, height)
        backgroundDrawable.setAlpha(BACKGROUND_ALPHA)
        setBackground(backgroundDrawable)
        setProgressDrawable(SeekBarDrawable(seekBarColor, height, thumb.intrinsicHeight))
        dotsHeight = height
        dotsColor = color
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = getDimen(R.dimen.uma_seek_bar_bottom_margin_fullscreen)
        }
        update(seekBarColor)
    }

    /**
     * Updates the seek bar to the bold style used while seeking
     */
    fun UmaSeekBar.updateSeekBarForSeeking(
        color: Int,
        paintableElements: Int?,
    ) {
        // This reads the global resolver instead of taking a state parameter, so the style follows
        // whatever state is current when the call is made.
        val screenStateResolver = ScreenStateResolver
        // The large fullscreen thumb is used only in fullscreen landscape. Fullscreen portrait and
        // the usual screen both get the non-fullscreen large thumb.
        thumb = ContextCompat.getDrawable(context,
            if (screenStateResolver.isFL)
                R.drawable.uma_ic_timeline_thumb_with_extended_touch_area_fullscreen_large
            else
                R.drawable.uma_ic_timeline_thumb_with_extended_touch_area_large
        )
        // The bold height follows the same split: landscape fullscreen gets the fullscreen bold
        // height, and everything else gets the standard bold height.
        val height =
            getDimen(if (screenStateResolver.isFL) R.dimen.uma_seek_bar_height_fullscreen_mode_bold else R.dimen.uma_seek_bar_height_bold)
        val seekBarColor = getSeekBarColor(color, paintableElements, isTopLayer = true)
        val seekBarBackgroundColor = getSeekBarColor(color, paintableElements, isTopLayer = false)
        val backgroundDrawable = SeekBarDrawable(seekBarBackgroundColor, height)
        backgroundDrawable.setAlpha(BACKGROUND_ALPHA)
        setBackground(backgroundDrawable)
        setProgressDrawable(SeekBarDrawable(
            seekBarColor,
            height,
            thumb.intrinsicHeight
        ))
        dotsHeight = height
        dotsColor = color
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The margin checks portrait fullscreen before landscape. So fullscreen portrait gets
            // its own bold margin even though its thumb and height come from the non-fullscreen
            // branch.
            bottomMargin = getDimen(
                when {
                    screenStateResolver.isFP -> R.dimen.uma_seek_bar_bottom_margin_fullscreen_portrait_bold
                    screenStateResolver.isFL -> R.dimen.uma_seek_bar_bottom_margin_fullscreen_bold
                    else -> R.dimen.uma_seek_bar_bottom_margin_bold
                }
            )
        }
        update(seekBarColor)
    }

    /**
     * Shared tail of every seek-bar style. Padding is cleared so the new drawables fill the bar,
     * and the thumb is tinted with the top-layer color.
     */
    private fun UmaSeekBar.update(color: Int) {
        clearPadding()
        thumb?.setTint(color)
        // The drawable's percentage is the progress divided by 10. For example, progress 450 gives
        // percentage 45.0. Without this, the freshly created drawable would not reflect the
        // current position.
        val percentage = progress / 10f
        val drawable = progressDrawable
        // Only a SeekBarDrawable gets the percentage. A different progress drawable is left as it
        // is.
        if (drawable is SeekBarDrawable) {
            drawable.percentage = percentage
        }
        // The zero thumb offset keeps the thumb from extending past the track ends.
        thumbOffset = 0
    }

    /**
     * 8388608 is the element value checked for the progress bar. With null paintableElements it is
     * not in defaultPaintableElements, so the bar is tinted white.
     */
    fun ProgressBar.updateForUsualScreen(color: Int, paintableElements: Int?) {
        tint(getWidgetColor(color, 8388608, paintableElements))
        // Both sizes are set only if layout params exist, so a view that has not been attached yet
        // just keeps its current size.
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width)
    }

    fun ProgressBar.updateForFullscreenPortrait(color: Int, paintableElements: Int?) {
        tint(getWidgetColor(color, 8388608, paintableElements))
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_fullscreen_portrait)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_fullscreen_portrait)
    }

    fun ProgressBar.updateForFullscreen(color: Int, paintableElements: Int?) {
        tint(getWidgetColor(color, 8388608, paintableElements))
        layoutParams?.height =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_fullscreen_mode)
        layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_fullscreen_mode)
    }

    /**
     * Restores the normal style after updateSeekBarForSeeking, picking the variant from the
     * current resolver state. The checks are made in the order isPortrait, isFP, isFL. If none is
     * true, nothing changes and the bold seeking style remains.
     */
    fun UmaSeekBar.updateSeekBarAfterSeeking(
        color: Int,
        paintableElements: Int?,
    ) {
        val screenState = ScreenStateResolver
        when {
            screenState.isPortrait -> updateSeekBarForUsualScreen(color, paintableElements)
            screenState.isFP -> updateSeekBarForFullscreenPortrait(color, paintableElements)
            screenState.isFL -> updateSeekBarForFullscreen(color, paintableElements)
        }
    }

    /**
     * The top layer always keeps the given color. Only the background layer turns white, and only
     * when paintableElements is non-null and lacks the 2097152 flag. With null, both layers get
     * the color.
     */
    private fun getSeekBarColor(
        color: Int,
        paintableElements: Int?,
        isTopLayer: Boolean,
    ): Int {
        // This uses the contains function from the MutableElement scope on the Int value. For
        // example, with color red and a non-null paintableElements that lacks 2097152, the top
        // layer gets red and the background gets white.
        return if (paintableElements == null || with(MutableElement) { paintableElements.contains(2097152) } || isTopLayer
        ) {
            color
        } else {
            Color.WHITE
        }
    }

    /**
     * Starting from a clone keeps every other constraint in the layout; only the listed
     * connections are replaced.
     */
    fun ConstraintLayout.setTimeOnEdgesOfTimeline() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // The seek bar's start is tied to the passed-time label's end, and the label is centered
        // vertically on the bar by pinning both its top and bottom.
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.START, R.id.uma_passed_time_text, ConstraintSet.END)
        constraintSet.connect(R.id.uma_passed_time_text, ConstraintSet.TOP, R.id.uma_seek_bar, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_passed_time_text, ConstraintSet.BOTTOM, R.id.uma_seek_bar, ConstraintSet.BOTTOM)

        // This mirrors the start side: the seek bar ends where the left-time label starts, and
        // that label is centered on the bar too.
        constraintSet.connect(R.id.uma_seek_bar, ConstraintSet.END, R.id.uma_left_time_text, ConstraintSet.START)
        constraintSet.connect(R.id.uma_left_time_text, ConstraintSet.TOP, R.id.uma_seek_bar, ConstraintSet.TOP)
        constraintSet.connect(R.id.uma_left_time_text, ConstraintSet.BOTTOM, R.id.uma_seek_bar, ConstraintSet.BOTTOM)
        // Nothing changes on screen until applyTo commits the set to this layout.
        constraintSet.applyTo(this)
    }

    /**
     * Prev and next use one shared size dimension per mode; only the icon differs.
     */
    fun UmaImageView.updateNextImageForUsualScreen() {
        setColoredImage(R.drawable.uma_ic_next)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height)
        }
    }

    fun UmaImageView.updatePrevImageForUsualScreen() {
        setColoredImage(R.drawable.uma_ic_prev)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height)
        }
    }

    /**
     * Only the left margin and height change; the width stays as laid out.
     */
    fun View.updateLiveImageForUsualScreen() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin)
        }
        layoutParams?.apply {
            height = resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
        }
    }

    fun UmaImageView.updatePrevImageForFullscreen() {
        setColoredImage(R.drawable.uma_ic_prev_fullscreen)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_mode)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_mode)
        }
    }

    fun UmaImageView.updateNextImageForFullscreen() {
        setColoredImage(R.drawable.uma_ic_next_fullscreen)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_mode)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_mode)
        }
    }

    fun View.updateLiveImageForFullscreen() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin_fullscreen_mode)
        }
        layoutParams?.apply {
            height = resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
        }
    }

    /**
     * In fullscreen portrait, prev and next take the portrait-specific icons and size.
     */
    fun UmaImageView.updatePrevImageForFullscreenPortrait() {
        setColoredImage(R.drawable.uma_ic_prev_fullscreen_portrait)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_portrait)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_portrait)
        }
    }

    fun UmaImageView.updateNextImageForFullscreenPortrait() {
        setColoredImage(R.drawable.uma_ic_next_fullscreen_portrait)
        layoutParams?.apply {
            width = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_width_fullscreen_portrait)
            height = resources.getDimensionPixelSize(R.dimen.uma_prev_next_button_height_fullscreen_portrait)
        }
    }

    fun View.updateLiveImageForFullscreenPortrait() {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.uma_live_image_left_margin_fullscreen_portrait)
        }
        layoutParams?.apply {
            height = resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
        }
    }

    /**
     * Padding is cleared first, so a start padding left by the play icon does not offset the
     * repeat icon.
     */
    fun UmaImageView.switchToRepeatButtonForUsualScreen() {
        clearPadding()
        setColoredImage(R.drawable.uma_ic_repeat)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height)
    }

    /**
     * Pause uses the same extended touch size as play but no padding. Switching from play to pause
     * therefore removes play's start padding.
     */
    fun UmaImageView.switchToPauseButtonForUsualScreen() {
        clearPadding()
        setColoredImage(R.drawable.uma_pause_btn_selector)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
    }

    /**
     * The play icon alone gets a start-only padding inside the same square touch area. The pause
     * and repeat switches clear it again.
     */
    fun UmaImageView.switchToPlayButtonForUsualScreen() {
        setColoredImage(R.drawable.uma_play_btn_selector)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_padding),0,0,0)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch)
    }

    /**
     * Fullscreen repeat clears padding for the same reason as the usual-screen variant.
     */
    fun UmaImageView.switchToRepeatButtonForFullscreen() {
        clearPadding()
        setColoredImage(R.drawable.uma_ic_repeat_fullscreen)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height_fullscreen)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width_fullscreen)
    }

    /**
     * Padding is cleared to undo the start padding that switchToPlayButtonForFullscreen sets.
     */
    fun UmaImageView.switchToPauseButtonForFullscreen() {
        clearPadding()
        setColoredImage(R.drawable.uma_pause_btn_selector_fs)
        layoutParams?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
            it.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
        }
    }

    /**
     * The start padding here is the fullscreen value, inside the fullscreen touch-area size.
     */
    fun UmaImageView.switchToPlayButtonForFullscreen() {
        setColoredImage(R.drawable.uma_play_btn_selector_fs)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_fullscreen_padding),0,0,0)
        layoutParams?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
            it.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen)
        }
    }

    fun UmaImageView.switchToRepeatButtonForFullscreenPortrait() {
        clearPadding()
        setColoredImage(R.drawable.uma_ic_repeat_fullscreen_portrait)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_height_fullscreen_portrait)
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.uma_repeat_button_width_fullscreen_portrait)
    }

    /**
     * This is the fullscreen-portrait play icon, with its own start padding and touch size.
     */
    fun UmaImageView.switchToPlayButtonForFullscreenPortrait() {
        setColoredImage(R.drawable.uma_play_btn_selector_fp)
        setPadding(resources.getDimensionPixelSize(R.dimen.uma_play_image_fullscreen_portrait_padding),0,0,0)
        layoutParams?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
            it.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
        }
    }

    /**
     * Padding is cleared to undo the portrait play padding, and the size matches the portrait play
     * button.
     */
    fun UmaImageView.switchToPauseButtonForFullscreenPortrait() {
        clearPadding()
        setColoredImage(R.drawable.uma_pause_btn_selector_fp)
        layoutParams?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
            it.width = resources.getDimensionPixelSize(R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait)
        }
    }

    /**
     * Get specific color for widget if it should be painted, else white
     */
    fun getWidgetColor(
        color: Int,
        paintableElement: Int,
        paintableElements: Int?,
    ): Int {
        // With null paintableElements, only values in defaultPaintableElements keep the color. For
        // example, 2097152 gets color and 8388608 gets white. With a non-null value, the element
        // must be contained in it to get the color.
        return if (paintableElements == null) {
            if (paintableElement in defaultPaintableElements) color else Color.WHITE
        } else {
            if (with(MutableElement) { paintableElements.contains(paintableElement) }) color else Color.WHITE
        }
    }

    /**
     * The alpha given through setAlpha to every seek-bar background drawable; it is set in each
     * style function before the background is applied.
     */
    private const val BACKGROUND_ALPHA = 128
}
