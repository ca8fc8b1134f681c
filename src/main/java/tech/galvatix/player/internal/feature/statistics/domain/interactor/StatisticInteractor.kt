package tech.galvatix.player.internal.feature.statistics.domain.interactor

import android.util.ArrayMap
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.pub.component.statistic.Stat

/**
 * Interactor which related to render statistics.
 */
internal interface StatisticInteractor {

    /**
     * Set statistics data.
     *
     * @param stats data which defined in statistic data base
     * @param headers customs headers for post static requests
     */
    fun setStatistic(stats: List<Stat>, headers: ArrayMap<String, String>? = null)

    /**
     * Run heart beat on first start video statistic
     *
     * @param tempParams set of all template params
     */
    fun runHeartBeatOnce(tempParams: TemplateParams)

    /**
     * Run send playback status only once
     *
     * @param actualParams set of all template params
     */
    fun runPlaybackStatusOnce(actualParams: TemplateParams)

    /**
     * Start heart beat count time
     *
     * @param getActualParamsFun general params for statistics
     */
    fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams)

    /**
     * Stop heart beat count time
     */
    fun stopHeartBeatCount()

    /**
     * Start playback status count time
     *
     * @param time interval between statistics posting events
     * @param getActualParamsFun general params for statistics
     */
    fun startPlaybackStatusCount(time: Long, getActualParamsFun: () -> TemplateParams)

    /**
     * Stop playback status count time
     */
    fun stopPlaybackStatusCount()

    /**
     * Prepare video start statistic
     *
     * @param tempParams set of all template params
     */
    fun sendVideoStartStatistic(tempParams: TemplateParams)

    /**
     * Prepare complete statistic
     *
     * @param tempParams set of all template params
     */
    fun sendCompleteStatistic(tempParams: TemplateParams)

    /**
     * Prepare subtitles statistic
     *
     * @param tempParams set of all template params
     */
    fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams)

    /**
     * Prepare load statistic
     *
     * @param tempParams set of all template params
     */
    fun sendLoadStatistic(tempParams: TemplateParams)

    /**
     * Prepare all statistic which need to post at the start of video
     *
     * @param playedTime general video playback time preferences
     * @param getActualParamsFun lambda which return actual [tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams]
     */
    fun runSendPlaybackStartStatisticIntent(
        playedTime: Long,
        getActualParamsFun: () -> TemplateParams
    )

    /**
     * Stop video playback statistic
     */
    fun stopPlaybackStart()

    /**
     * Release all links and observers
     */
    fun release()

}
