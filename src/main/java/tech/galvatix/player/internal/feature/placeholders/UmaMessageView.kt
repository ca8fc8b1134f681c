package tech.galvatix.player.internal.feature.placeholders

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * The placeholder over the video that tells the viewer why the content doesn't play: the error
 * or lock that event ERROR carries (key ERROR). The next content load hides it.
 */
internal class UmaMessageView(context: Context) : FrameLayout(context), VisualComponent, PlayerEventListener {

    private val titleText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = TITLE_SIZE_SP
        gravity = Gravity.CENTER
    }

    private val descriptionText = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    /** The error shown, or null while the placeholder is hidden. */
    var error: UserError? = null
        private set

    init {
        setBackgroundColor(Color.BLACK)
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleText)
                addView(descriptionText)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        visibility = GONE
    }

    override val playerEvents = intArrayOf(UmaPlayerEvents.CONTENT_LOADING, UmaPlayerEvents.ERROR)

    override val frameLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADING -> show(null)
            UmaPlayerEvents.ERROR -> when (val error = data?.get(EventBundleExtras.ERROR)) {
                is UserError -> show(error)
                is UmaErrorType -> show(error.toUserError())
            }
        }
    }

    private fun show(error: UserError?) {
        this.error = error
        titleText.text = error?.getTitle(context)
        descriptionText.text = error?.getDescription(context)
        visibility = if (error == null) GONE else VISIBLE
    }

    private companion object {
        const val TITLE_SIZE_SP = 18f
    }
}
