package ru.renritec.rutubeapi.network.log.events

/**
 * Событие записи закадровой загрузки данных или ожидание окончания загрузки
 */
class RtLogBufferingEvent: BaseLogEvent<RtLogResponse> {
    /**
     * Позиция видео на которой текущий момент в мс
     */
    private var positionMillis: Long = 0

    /**
     * Длительность в мс
     */
    private var durationMillis: Long = 0

    /**
     * Причина ожидания загрузки
     */
    private var reason: RtLogBufferingReason

    /**
     * Признак прямой эфир или VOD
     */
    private var isLive: Boolean = false

    /**
     * @param positionMillis Позиция видео на которой текущий момент в мс
     * @param durationMillis Длительность в мс
     * @param reason Причина ожидания загрузки
     * @param isLive Признак прямой эфир или VOD
     */
    constructor(
        positionMillis: Long,
        durationMillis: Long,
        reason: RtLogBufferingReason,
        isLive: Boolean = false
    ) {
        this.positionMillis = positionMillis
        this.durationMillis = durationMillis
        this.reason = reason
        this.isLive = isLive
    }

    override fun getLogParams(): ArrayList<String> {
        val param = super.getLogParams()

        if(isLive) {
            param.add("${reason.codeStart}:${positionMillis/1000},${durationMillis/1000}")
        } else {
            param.add("${reason.codeStart}:${positionMillis/1000}")
        }

        return param
    }
}
