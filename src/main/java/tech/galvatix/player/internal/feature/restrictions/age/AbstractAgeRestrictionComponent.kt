/*
 * Age-rating variant that turns the content bundle into restriction text, a highlight flag and a
 * display time in milliseconds for the base countdown, then builds the badge view in show().
 * Ratings other than the five known labels are ignored. The 18+ label also reveals a highlight
 * view and shifts the text left on non-TV devices. When additional content params are present,
 * they take precedence over the content's own age restriction.
 */
package tech.galvatix.player.internal.feature.restrictions.age

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.restrictions.AbstractRestrictionComponent
import tech.galvatix.player.pub.model.AgeRestriction
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Base class for age restriction functionality.
 */
internal abstract class AbstractAgeRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isTv: Boolean = false
) : AbstractRestrictionComponent(context, attrs, defStyleAttr) {

    private var isHighlight = false

    /**
     * Both overloads pass a value through only if it matches a known label exactly. For example,
     * "18+" is kept, while "18" or "21+" yields null.
     */
    private fun filterValidAgeTime(ageTime: String?): String? {
        return when (ageTime) {
            AGE_TIME_0 -> ageTime
            AGE_TIME_6 -> ageTime
            AGE_TIME_12 -> ageTime
            AGE_TIME_16 -> ageTime
            AGE_TIME_18 -> ageTime
            else -> null
        }
    }

    private fun filterValidAgeTime(ageRestriction: AgeRestriction): AgeRestriction? {
        return when (ageRestriction.type) {
            AGE_TIME_0 -> ageRestriction
            AGE_TIME_6 -> ageRestriction
            AGE_TIME_12 -> ageRestriction
            AGE_TIME_16 -> ageRestriction
            AGE_TIME_18 -> ageRestriction
            else -> null
        }
    }

    private fun isHighlightRestriction(ageTime: String?): Boolean {
        return ageTime == AGE_TIME_18
    }

    override fun parseRestrictionData(data: EventBundle?) {
        // Resets before parsing, so any early return (missing content, live content, invalid
        // rating or missing time) leaves hasRestriction false.
        displayTimer = 0L
        hasRestriction = false
        val content: Content = data?.get(EventBundleExtras.CONTENT) as? Content ?: return
        if (content.isLive) return

        // from additionalContentParams
        if (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams != null) {
            val params = (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams)
            // When params exist but showAgeRestriction is not true, no restriction is set, and the
            // content-level block below is skipped as well.
            if (params?.showAgeRestriction == true) {
                val ageRestriction = params.ageRestriction?.let { filterValidAgeTime(it) } ?: return
                restrictionText = ageRestriction
                isHighlight = isHighlightRestriction(params.ageRestriction)
                // A null time returns with hasRestriction still false, although the text and
                // highlight are already updated. Otherwise seconds become milliseconds, for
                // example 10 becomes 10000.
                restrictionShowTime = params.showAgeRestrictionTime?.let { it * 1000L } ?: return
                hasRestriction = true
            }
        }

        // from the content's age restriction, when there are no additional params
        if (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) !is UmaAdditionalContentParams) {
            // Reached only when the bundle carries no UmaAdditionalContentParams. timeSec is
            // scaled to milliseconds, so 5 gives 5000.
            val ageRestriction = content.ageRestriction?.let { filterValidAgeTime(it) }
            if (ageRestriction != null) {
                restrictionText = ageRestriction.type
                isHighlight = isHighlightRestriction(ageRestriction.type)
                restrictionShowTime = ageRestriction.timeSec.let { it * 1000L }
                hasRestriction = true
            }
        }
    }

    override fun show() {
        // Rebuilds the view from scratch because show() runs again on configuration and fullscreen
        // changes. Resetting alpha undoes the 0 left by the fade-out.
        removeAllViews()
        visibility = VISIBLE
        alpha = 1f

        inflate(context, layout, this)

        findViewById<TextView>(R.id.uma_age_text)?.let {
            it.text = restrictionText
            if (isHighlight) {
                (it.layoutParams as FrameLayout.LayoutParams).apply {
                    // On TV the layout's margin is kept. Otherwise the start margin is reduced by
                    // the highlight width; for example, 16 px start and 4 px width give a 12 px
                    // left margin. The cast requires the text's parent to be a FrameLayout.
                    if (!isTv) {
                        leftMargin = it.resources
                            .getDimensionPixelSize(R.dimen.uma_age_restriction_start_margin) -
                                it.resources.getDimensionPixelSize(R.dimen.uma_age_highlight_width)
                    }
                    it.layoutParams = this
                }
            }
        }

        findViewById<View>(R.id.uma_age_highlight)?.apply {
            visibility = if (isHighlight) VISIBLE else GONE
        }
    }

    private companion object {
        const val AGE_TIME_0 = "0+"
        const val AGE_TIME_6 = "6+"
        const val AGE_TIME_12 = "12+"
        const val AGE_TIME_16 = "16+"
        const val AGE_TIME_18 = "18+"
    }
}
