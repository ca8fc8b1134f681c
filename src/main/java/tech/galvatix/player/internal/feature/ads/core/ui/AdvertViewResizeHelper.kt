/*
 * Switches the advert overlay between two sets of sizes by rewriting padding, margins, text sizes,
 * layout params and guideline offsets on the views of one UmaAdvertViewBinding. Fullscreen reads
 * dimension resources with an _fs suffix; the usual screen reads the same names without it. Each
 * public entry point runs the same seven group updaters in the same order, one set per mode, and
 * each updater changes its views' existing layoutParams objects in place. Margin and guideline
 * changes are made only when the params have the expected type, and are skipped otherwise. Direct
 * writes to layoutParams fields do not by themselves request a new layout.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaAdvertViewBinding
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.getDimen

/**
 * The helper holds only the binding, so whichever update method was called last decides which set
 * of sizes the views carry.
 */
internal class AdvertViewResizeHelper(
    private val binding: UmaAdvertViewBinding
) {
    /**
     * Each step touches its own views and does not read another step's results. A view added to
     * one step needs a matching change in updateForUsualScreen, or it keeps the size from the
     * previous mode.
     */
    fun updateForFullscreen() {
        updateGuidelinesForFullscreen()
        updateThoughLayoutForFullscreen()
        updateSkipTimerForFullscreen()
        updateBottomButtonsForFullscreen()
        updateBottomTextForFullscreen()
        updateSkipLayoutForFullscreen()
        updatePlayButtonForFullscreen()
    }

    /**
     * Applies the non-_fs values for the same seven groups; the only mode-independent choice is
     * the fullscreen icon, which depends on ScreenStateResolver.isFP.
     */
    fun updateForUsualScreen() {
        with(binding) {
            updateGuidelinesForUsualScreen()
            updateThoughLayoutForUsualScreen()
            updateSkipTimerForUsualScreen()
            updateBottomButtonsForUsualScreen()
            updateBottomTextFoUsualScreen()
            updateSkipLayoutForUsualScreen()
            updatePlayButtonForUsualSceen()
        }
    }

    /**
     * Only horizontal padding comes from resources; top and bottom padding are forced to 0, so any
     * vertical padding set in XML is dropped.
     */
    private fun updateThoughLayoutForUsualScreen() {
        with(binding.umaThroughLayout) {
            setPadding(
                getDimen(R.dimen.uma_through_padding),
                0,
                getDimen(R.dimen.uma_through_padding),
                0
            )
        }
        with(binding.umaThroughText) {
            // The value is passed as COMPLEX_UNIT_PX, so the platform does not scale it again as
            // sp.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_through_text_size).toFloat()
            )
        }
        with(binding.umaThroughImage) {
            layoutParams.height = getDimen(R.dimen.uma_through_image_height)
            layoutParams.width = getDimen(R.dimen.uma_through_image_width)
        }
        with(binding.umaThroughLayout) {
            layoutParams.height = getDimen(R.dimen.uma_through_layout_height)
            // If the parent gives this layout params without margin support, the top margin is
            // left as it was, while the height above is still set.
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = getDimen(R.dimen.uma_through_margin_top)
        }
    }

    private fun updateThoughLayoutForFullscreen() {
        with(binding.umaThroughLayout) {
            // The _fs padding is read once and used for both left and right; vertical padding is
            // still zeroed as in the usual-screen version.
            val padding = getDimen(R.dimen.uma_through_padding_fs)
            setPadding(
                padding,
                0,
                padding,
                0
            )
        }
        with(binding.umaThroughText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_through_text_size_fs).toFloat()
            )
        }
        with(binding.umaThroughImage) {
            layoutParams.height = getDimen(R.dimen.uma_through_image_height_fs)
            layoutParams.width = getDimen(R.dimen.uma_through_image_width_fs)
        }
        with(binding.umaThroughLayout) {
            layoutParams.height = getDimen(R.dimen.uma_through_layout_height_fs)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = getDimen(R.dimen.uma_through_margin_top_fs)
        }
    }

    private fun updateGuidelinesForUsualScreen() {
        with(binding.umaEndGuideline) {
            // guideEnd is a distance from the parent's right or bottom side, chosen by each
            // guideline's orientation, so a larger value moves the guideline further in from that
            // side.
            val params = layoutParams as? ConstraintLayout.LayoutParams
            // A guideline whose params are not ConstraintLayout params is left untouched, and no
            // error is raised.
            if (params != null) {
                params.guideEnd = getDimen(R.dimen.uma_guide_end)
            }
        }
        with(binding.umaBottomGuideline) {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.guideEnd = getDimen(R.dimen.uma_guide_bottom)
            }
        }
    }

    private fun updateGuidelinesForFullscreen() {
        with(binding.umaEndGuideline) {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.guideEnd = getDimen(R.dimen.uma_guide_end_fs)
            }
        }
        with(binding.umaBottomGuideline) {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.guideEnd = getDimen(R.dimen.uma_guide_bottom_fs)
            }
        }
    }

    private fun updateBottomButtonsForFullscreen() {
        with(binding.umaFullscreenImage) {
            val size = getDimen(R.dimen.uma_advert_fullscreen_image_size_fs)
            // In fullscreen the button always shows the exit icon; the usual-screen version picks
            // the icon.
            setImageResource(R.drawable.uma_ic_fullscreen_exit)
            layoutParams.width = size
            layoutParams.height = size
        }
        // This val can be assigned inside the with block because with is inline and runs its block
        // exactly once.
        val muteButtonSize: Int
        with(binding.umaMuteImage) {
            muteButtonSize = getDimen(R.dimen.uma_advert_mute_image_size_fs)
            layoutParams.width = muteButtonSize
            layoutParams.height = muteButtonSize
        }
        val marginRight = binding.umaMuteImage.getDimen(R.dimen.uma_skip_layout_margin_end_fs)
        val params = binding.umaMuteImage.layoutParams as? ViewGroup.MarginLayoutParams
        // setMargins overwrites all four sides, so any left, top or bottom margin from XML becomes
        // 0; only the right margin differs between modes.
        params?.setMargins(0, 0, marginRight, 0)
    }

    private fun updateBottomButtonsForUsualScreen() {
        with(binding.umaFullscreenImage) {
            val size = getDimen(R.dimen.uma_advert_fullscreen_image_size)
            // When ScreenStateResolver.isFP holds, the usual-screen size keeps the exit icon, as
            // in fullscreen.
            if (ScreenStateResolver.isFP) {
                setImageResource(R.drawable.uma_ic_fullscreen_exit)
            } else {
                setImageResource(R.drawable.uma_ic_fullscreen_enter)
            }
            // The size is applied whichever icon was chosen above.
            layoutParams.width = size
            layoutParams.height = size
        }
        val muteButtonSize: Int
        with(binding.umaMuteImage) {
            muteButtonSize = getDimen(R.dimen.uma_advert_mute_image_size)
            layoutParams.width = muteButtonSize
            layoutParams.height = muteButtonSize
        }
        val marginRight = binding.umaMuteImage.getDimen(R.dimen.uma_skip_layout_margin_end)
        val params = binding.umaMuteImage.layoutParams as? ViewGroup.MarginLayoutParams
        // As in fullscreen, setMargins leaves only the right margin non-zero.
        params?.setMargins(0, 0, marginRight, 0)
    }

    /**
     * The ad label and the pass-through text read the same size dimension in each mode, so they
     * always change size together.
     */
    private fun updateBottomTextFoUsualScreen() {
        with(binding.umaAdText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_advert_ad_text_size).toFloat()
            )
            // The padding_start dimension is applied as the label's left margin through
            // setMargins, which also sets its top, right and bottom margins to 0.
            val marginLeft = getDimen(R.dimen.uma_advert_ad_text_padding_start)
            val params = binding.umaAdText.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(marginLeft, 0, 0, 0)
        }
        with(binding.umaPassThroughText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_advert_ad_text_size).toFloat()
            )
        }
    }

    private fun updateBottomTextForFullscreen() {
        with(binding.umaAdText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_advert_ad_text_size_fs).toFloat()
            )
            val marginLeft = getDimen(R.dimen.uma_advert_ad_text_padding_start_fs)
            val params = binding.umaAdText.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(marginLeft, 0, 0, 0)
        }
        with(binding.umaPassThroughText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimen(R.dimen.uma_advert_ad_text_size_fs).toFloat()
            )
        }
    }

    /**
     * The skip container's bottom margin is set only when its params support margins; its padding
     * is set in either case.
     */
    private fun updateSkipLayoutForUsualScreen() {
        with(binding.umaSkipAdLayout) {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = getDimen(R.dimen.uma_skip_layout_margin_bottom)
            }
            val padding = getDimen(R.dimen.uma_skip_layout_padding_start)
            val paddingVertical = getDimen(R.dimen.uma_skip_layout_padding_vertical)
            // Right padding is 0 in both modes, so spacing on that side comes from the end margins
            // set below on the skip text and skip image.
            setPadding(padding, paddingVertical, 0, paddingVertical)
        }
        with(binding.umaSkipText) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.uma_skip_text_size).toFloat())
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // In this mode the skip text's end margin reads the same dimension as the mute
                // button's right margin.
                params.marginEnd = getDimen(R.dimen.uma_skip_layout_margin_end)
            }
        }
        with(binding.umaSkipImage) {
            // Width and height come from separate dimensions, so the skip image need not be
            // square.
            layoutParams.width = getDimen(R.dimen.uma_skip_image_width)
            layoutParams.height = getDimen(R.dimen.uma_skip_image_height)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.marginEnd = getDimen(R.dimen.uma_skip_image_margin_end)
            }
        }
    }

    private fun updateSkipLayoutForFullscreen() {
        with(binding.umaSkipAdLayout) {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = getDimen(R.dimen.uma_skip_layout_margin_bottom_fs)
            }
            val padding = getDimen(R.dimen.uma_skip_layout_padding_start_fs)
            val paddingVertical = getDimen(R.dimen.uma_skip_layout_padding_vertical_fs)
            setPadding(padding, paddingVertical, 0, paddingVertical)
        }
        with(binding.umaSkipText) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.uma_skip_text_size_fs).toFloat())
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.marginEnd = getDimen(R.dimen.uma_skip_layout_margin_end_fs)
            }
        }
        with(binding.umaSkipImage) {
            layoutParams.width = getDimen(R.dimen.uma_skip_image_width_fs)
            layoutParams.height = getDimen(R.dimen.uma_skip_image_height_fs)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.marginEnd = getDimen(R.dimen.uma_skip_image_margin_end_fs)
            }
        }
    }

    /**
     * In usual mode, start, top and bottom padding share one value and only the end differs; for
     * example, other 4px and end 8px give padding (4, 4, 8, 4).
     */
    private fun updateSkipTimerForUsualScreen() {
        with(binding.umaSkipTimeText) {
            val otherPadding = getDimen(R.dimen.uma_skip_timer_padding_other)
            setPadding(
                otherPadding,
                otherPadding,
                getDimen(R.dimen.uma_skip_timer_padding_end),
                otherPadding
            )
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = getDimen(R.dimen.uma_skip_timer_margin_bottom)
            }
        }
    }

    private fun updateSkipTimerForFullscreen() {
        with(binding.umaSkipTimeText) {
            // Fullscreen reads start and end separately, and top and bottom both use the
            // _vertical_fs value, so vertical padding stays symmetric.
            setPadding(
                getDimen(R.dimen.uma_skip_timer_padding_start_fs),
                getDimen(R.dimen.uma_skip_timer_padding_vertical_fs),
                getDimen(R.dimen.uma_skip_timer_padding_end_fs),
                getDimen(R.dimen.uma_skip_timer_padding_vertical_fs)
            )
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = getDimen(R.dimen.uma_skip_timer_margin_bottom_fs)
            }
        }
    }

    /**
     * The play button's background is kept square from one size value, while the icon inside it
     * takes separate width and height values.
     */
    private fun updatePlayButtonForUsualSceen() {
        with(binding.umaPlayBackView) {
            val size = getDimen(R.dimen.uma_advert_play_button_back_size)
            layoutParams.width = size
            layoutParams.height = size
        }
        with(binding.umaPlayImage) {
            layoutParams.width = getDimen(R.dimen.uma_advert_play_image_width)
            layoutParams.height = getDimen(R.dimen.uma_advert_play_image_height)
        }
    }

    /**
     * Same shape as the usual-screen version, using the _fs sizes for both the background and the
     * icon.
     */
    private fun updatePlayButtonForFullscreen() {
        with(binding.umaPlayBackView) {
            val size = getDimen(R.dimen.uma_advert_play_button_back_size_fs)
            layoutParams.width = size
            layoutParams.height = size
        }
        with(binding.umaPlayImage) {
            layoutParams.width = getDimen(R.dimen.uma_advert_play_image_width_fs)
            layoutParams.height = getDimen(R.dimen.uma_advert_play_image_height_fs)
        }
    }
}
