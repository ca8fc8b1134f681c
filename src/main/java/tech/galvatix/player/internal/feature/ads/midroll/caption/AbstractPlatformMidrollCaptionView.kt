/*
 * Implements the caption as a countdown in seconds driven by player time.
 * showCaptionsWithTimeDuration reinflates captionLayout, stores the start time on its first call
 * and starts showCaptionTime, which repaints the remaining seconds and reposts itself once a
 * second while playback is not paused. When the countdown ends it hides the view and notifies
 * MIDROLL_START_SHOW. When the computed value exceeds the countdown length it hides the view and
 * notifies MIDROLL_CAPTION_HIDE instead, and nothing is notified when componentEventManager is
 * null.
 */
package tech.galvatix.player.internal.feature.ads.midroll.caption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Midroll caption view that counts down the seconds left before a midroll advertisement.
*/
internal abstract class AbstractPlatformMidrollCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private val componentEventManager: ComponentEventManager?,
) : AbstractMidrollCaptionView(context, attrs, defStyle), PlayerHolder {

    private var container: LinearLayout? = null

    private var captionTextView: TextView? = null

    /**
     * Holds the player time at which the current countdown began. Null means no countdown, and it
     * is reset to null whenever the countdown ends, so the next show starts afresh.
     */
    private var beginTimeCaption: Long? = null

    private var colorText: Int? = null

    fun showCaptionTime() {
        fun callAgain() {
            if (!isPause) {
                handler.postDelayed({ showCaptionTime() }, ONE_SEC)
            }
        }

        beginTimeCaption?.also {
            // Integer division truncates. For example, with a start of 10000, a time of 11500
            // gives 3 - 1 = 2, a time of 13000 gives 0 and ends the countdown, and a time of 8000
            // gives 3 - (-2) = 5, which hides the caption.
            val secondsTillLaunch = DURATION_TIME_SEC - (playerController.time - it) / ONE_SEC
            when {
                secondsTillLaunch > DURATION_TIME_SEC -> {
                    isMidrollTime = false
                    hideMidrollView()
                    beginTimeCaption = null
                    componentEventManager?.notify(ComponentEvents.MIDROLL_CAPTION_HIDE)
                }

                // Values from 1 to DURATION_TIME_SEC repaint the caption and keep it ticking,
                // hiding only the text while a menu overlaps it.
                secondsTillLaunch > 0 -> {
                    captionTextView?.apply {
                        visibility = if (isMidrollOverlapped) {
                            GONE
                        } else {
                            VISIBLE
                        }
                        showCaptionText(this, secondsTillLaunch.toInt())
                    }
                    // Without a repost, a paused countdown stops. PLAY restarts it through
                    // showMidrollIfTime, and because beginTimeCaption is kept, the remaining
                    // seconds are still measured from the original start.
                    if (!isPause) {
                        callAgain()
                    }
                }

                else -> {
                    isMidrollTime = false
                    hideMidrollView()
                    beginTimeCaption = null
                    componentEventManager?.notify(ComponentEvents.MIDROLL_START_SHOW)
                }
            }
        }
    }

    override fun showCaptionsWithTimeDuration(isTVContent: Boolean) {
        // Clears the previous inflation so that repeated shows do not stack copies of
        // captionLayout.
        removeAllViews()
        if (beginTimeCaption == null) {
            beginTimeCaption = playerController.time
        }
        visibility = VISIBLE
        View.inflate(context, captionLayout, this)

        container = findViewById(R.id.uma_midroll_caption_container)
        captionTextView = findViewById(R.id.uma_midroll_caption_text)
        showCaptionTime()
    }

    /**
     * Shows at least 1, so the text never reads zero or a negative count.
     */
    private fun showCaptionText(textView: TextView, time: Int) {
        textView.apply {
            text =
                context.getString(
                    R.string.uma_midroll_caption_time,
                    if (time > 0) {
                        time
                    } else {
                        1
                    }
                )
        }
    }

    override fun parceData(data: EventBundle?) {
        colorText = (data?.get(EventBundleExtras.APPEARANCE) as? Appearance)?.skinColor
    }
}
