package ru.renritec.rutubeapi.network.request.options.stat

/**
 * DTO данных для запроса статистики /options
 *
 * @param name имя запроса
 * @param method_str метод
 * @param start место в видео начала выполнения запросов на статистику
 * @param count количество раз, сколько надо сделать запросов статистики
 * @param delay время в секундах между повторными запросами на статистику
 * @param ev_type имя рутуб события (может быть null)
 *
 * пример "api_statistics": [{"name": "video_stats_renritec", "method_str": "METHOD = 'post' BODY = '{\"play_id_list\": %play_id_list%, \"cpid\": \"%cpid%\"}'", "start": 1, "count": 0, "delay": 30.0, "ev_type": "video_play"}, {"name": "video_stats_renritec_new", "method_str": "METHOD = 'post' BODY = '{\"play_id_list\": %play_id_list%}'", "start": 1, "count": 0, "delay": 30.0, "ev_type": "video_play"}, {"name": "watchTime", "method_str": "METHOD = 'post' BODY = '{\"play_id\": \"{play_id}\", \"time\": {s_time},\"cpid\": \"{cpid}\"}'", "start": 1, "count": 0, "delay": 1.0, "ev_type": "video_play"}]
 */
data class RtOptionsApiStatDto(
    val name: String?,
    val method_str: String?,
    val start: Float?,
    val count: Int?,
    val delay: Float?,
    val ev_type:String?
)
