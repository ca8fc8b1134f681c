package ru.renritec.rutubeapi.network.request.options.stat

/**
 * Запрос о статистике, формируемой на основе текущего положения воспроизведения видео
 */
class RtOptionsApiStat (name:String?,
                        start:Float?,
                        count:Int?,
                        delay:Float?,
                        body:String?,
                        var counter:Int?,
                        val publicName:String?) : BaseRtOptionsStat(name, start, count, delay, body) {

    companion object {
        /**
         * Конвертер из DTO
         */
        fun convertFromDto(dto: RtOptionsApiStatDto): RtOptionsApiStat {

            //фикс для дто без method_str. сохраняем их в старом формате
            if (dto.method_str == null) {
                // Without method_str there is nothing to parse, so body, counter and publicName
                // stay null.
                return RtOptionsApiStat(dto.name, dto.start, dto.count, dto.delay, null, null, null)
            }

            //пример строки: METHOD = "post" BODY = "'{\"play_id_list\": %play_id_list%, \"cpid\": \"%cpid%\"}'"
            val counter = Regex("\\d+").find(dto.method_str, 0)?.value //ищем цифры (ищем строки без  '' и {}), это counter
            // The match is greedy, so it spans from the first single quote to the last one in
            // method_str.
            val publicName = Regex("'.*'").find(dto.method_str, 0)?.value //ищем что в кавычках, это publicName
            val body = Regex("[\\{\"].*[\"\\}]").find(dto.method_str, 0)?.value //ищем что в {} и "" скобках (само body)

            // counter?.toInt() throws NumberFormatException if the digit run is beyond the Int
            // range.
            return RtOptionsApiStat(dto.name, dto.start, dto.count, dto.delay, body,
                counter?.toInt(), publicName)
        }
    }
}
