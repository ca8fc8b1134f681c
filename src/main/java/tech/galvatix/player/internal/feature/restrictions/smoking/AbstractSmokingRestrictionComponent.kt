/*
 * Decides from a content bundle whether a smoking restriction notice applies, and then shows it.
 * parseRestrictionData must run first, because it fills restrictionText, restrictionShowTime and
 * hasRestriction, which the base class and show() then read. show() rebuilds the view from the
 * subclass layout.
 */
package tech.galvatix.player.internal.feature.restrictions.smoking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.restrictions.AbstractRestrictionComponent
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal abstract class AbstractSmokingRestrictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val eventManager: EventManager? = null,
) : AbstractRestrictionComponent(context, attrs, defStyleAttr) {

    override fun parseRestrictionData(data: EventBundle?) {
        // Cleared up front so that any early return, and any live or unconfigured content, leaves
        // no restriction behind from a previous bundle.
        hasRestriction = false
        // 1: content, 15: additional content params
        val content = data?.get(EventBundleExtras.CONTENT) as? Content ?: return
        if (!content.isLive) {
            val params = data.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams
            if (params?.showSmokingRestriction == true) {
                if (params.smokingRestriction.isNullOrEmpty()) {
                    // Smoking restriction string is not set up
                } else {
                    restrictionText = params.smokingRestriction
                    // A value of 5 gives 5000. When the time is null the method returns with
                    // hasRestriction still false, although restrictionText is already set.
                    restrictionShowTime = (params.showSmokingRestrictionTime ?: return) * 1000L
                    hasRestriction = true
                    // Announce that the smoking restriction will be shown
                    eventManager?.notify(UmaPlayerEvents.VIDEO_CONTAINS_SMOKING_RESTRICTION)
                }
            }
        }
    }

    override fun show() {
        // Clearing the children first keeps repeated calls from stacking inflated layouts.
        removeAllViews()
        inflate(context, layout, this)
        visibility = View.VISIBLE
        alpha = 1f

        findViewById<TextView?>(R.id.uma_smoking_text)?.text = restrictionText
    }
}
