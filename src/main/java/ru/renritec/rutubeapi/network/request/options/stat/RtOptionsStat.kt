package ru.renritec.rutubeapi.network.request.options.stat

import ru.renritec.rutubeapi.network.common.METHOD

/**
 * Запрос о статистике, формируемой на основе текущего положения воспроизведения видео
 */
class RtOptionsStat (name:String?, var url_template:String?, start:Float?, count:Int?, delay:Float?, val method: String = METHOD.GET.name, body:String?) : BaseRtOptionsStat(name, start, count, delay, body)
