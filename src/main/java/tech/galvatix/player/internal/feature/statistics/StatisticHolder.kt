package tech.galvatix.player.internal.feature.statistics

import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractor
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class StatisticHolder(
    private val templateParamsHolder: TemplateParamsHolder,
    private val playbackParamsHolder: PlaybackParamsHolder,
    private val interactor: StatisticInteractor,
) {

    var statistic: UmaStatistic? = null

    /**
     * The instance is created lazily and cached, and it is reused until resolve clears it.
     */
    fun getStatisticInstance(): UmaStatistic {
        return statistic ?: UmaStatisticImpl(interactor, playbackParamsHolder, templateParamsHolder)
            .also { statistic = it }
    }

    /**
     * Handles state of [UmaStatistic] when Statistic Templates are changed. Releases itself only if
     * [UmaStatisticImpl] was previously initialized, so state is up to date.
     *
     * @param data Event data to get list of templates from it.
     * @param registerComponent The action to execute, if Statistic list is not empty.
     * @param unregisterComponent The action to execute, if Statistic list is empty.
     */
    fun resolve(
        data: EventBundle?,
        registerComponent: (Component) -> Unit,
        unregisterComponent: (Component) -> Unit,
    ) {
        // A missing bundle or a non-list value under key STATS is treated as an empty template list.
        val templates = data?.get(EventBundleExtras.STATS) as? List<*>
        if (!templates.isNullOrEmpty()) {
            getStatisticInstance().run {

                // The steps run in order: reset old state, register the component, then pass this
                // bundle to it as event CONTENT_LOADED.
                release() // reset a previously created statistic if the event has come several times
                registerComponent(this)
                onEvent(UmaPlayerEvents.CONTENT_LOADED, data)
            }
        } else {
            // Does nothing if no instance exists. Clearing the reference makes the next non-empty
            // list build a new instance.
            statistic?.run {

                unregisterComponent(this)
                release()
                statistic = null
            }
        }
    }
}
