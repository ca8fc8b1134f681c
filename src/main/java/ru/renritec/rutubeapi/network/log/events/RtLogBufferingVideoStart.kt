package ru.renritec.rutubeapi.network.log.events

/**
 * Событие записи буфферизации видео при инициализации
 */
class RtLogBufferingVideoStart: BaseLogEvent<RtLogResponse> {
    /**
     * Позиция видео на которой текущий момент в мс
     */
    private var positionMillis: Long = 0

    /**
     * Длительность в мс
     */
    private var durationMillis: Long = 0

    /**
     * Время инициализации видео
     */
    private var initTime: Long = 0

    /**
     * Время ожидания балансера
     */
    private var waited4Balancer: Long = 0

    /**
     * Признак прямой эфир или VOD
     */
    private var isLive: Boolean = false


    /**
     * @param positionMillis Позиция видео на которой текущий момент в мс
     * @param durationMillis Длительность в мс
     * @param initTime Время инициализации видео
     * @param waited4Balancer Время ожидания балансера
     * @param isLive Признак прямой эфир или VOD
     */
    constructor(
        positionMillis: Long,
        durationMillis: Long,
        initTime: Long,
        waited4Balancer: Long,
        isLive: Boolean = false
    ) {
        this.positionMillis = positionMillis
        this.durationMillis = durationMillis
        this.initTime = initTime
        this.waited4Balancer = waited4Balancer
        this.isLive = isLive
    }

    override fun getLogParams(): ArrayList<String> {
        val param = super.getLogParams()

        param.add("DUR:${durationMillis/1000}")
        param.add("ST:${initTime}")
        if(isLive) {
            param.add("BUF01:${positionMillis/1000},${durationMillis/1000}")
        } else {
            param.add("BUF01:${positionMillis/1000}")
        }

        return param
    }
}
