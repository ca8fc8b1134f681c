package ru.renritec.rutubeapi.network.request.options.stat

/**
 * Запрос о статистике, формируемой на основе текущего положения воспроизведения видео
 */
abstract class BaseRtOptionsStat (
    open val name:String?,
    open val start:Float?,
    open val count:Int?,
    open val delay:Float?,
    open val body:String?) {

    /**
     * Количество вызовов запроса (обновляется плеером)
     */
    var calledCount:Int = 0

    /**
     * Секунда воспроизведения, при которой статистика вызывалась в прошлый раз (обновляется плеером)
     */
    var lastCalledSecond:Int = 0

    /**
     * Помечаем запрос, как вызванный - обновляет внутренние данные (ожидается вызов из плеера)
     */
    fun onCalled(videoProgress:Int) {
        // Both fields are updated together, so lastCalledSecond always holds the progress passed
        // to the call that calledCount last counted.
        calledCount++
        lastCalledSecond = videoProgress
    }
}
