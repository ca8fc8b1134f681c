package ru.renritec.rutubeapi.network.log.events

import android.net.Uri
import android.text.TextUtils

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.log.constants.RtLogAppType
import ru.renritec.rutubeapi.network.log.constants.RtLogVideoProtocol
import ru.renritec.rutubeapi.network.log.constants.RtLogVideoQuality
import ru.renritec.rutubeapi.network.request.base.BaseRequest

/**
 * Базовый класс лог события
 */
abstract class BaseLogEvent<T : RtLogResponse> : BaseRequest<T>() {

    /**
     * Once set by toSimpleEvent(), this string is returned as is and later field changes are not
     * sent.
     */
    private var paramsAsString: String? = null

    //region Параметры событий
    private val ALLOWED_URI_CHARS = "="
    var p1_ms: Long = 0//Системное время в формате Unix timestamp
    var p2_did: String = ""
    var p3_pid: String = ""
    var p4_sid: String = ""
    var p5_view_id: String = ""
    var p6_uid: Long = 0//Идентификатор пользователя (0 для неавторизованного)
    var p7_ps: String = ""//paused
    var p8_e: String = ""
    var p9_referer: String = ""
    var p11_video_id: String = ""
    var p12_track_id: Int = 0
    var p13_sm: String = ""//Уникальный идентификатор subscriber manager
    var p14_qm: String = RtLogVideoQuality.AUTO.code//qm: тип подстановки
    var p15_qw: Int = 0//ширина в пикселях
    var p16_qh: Int = 0//высота в пикселях
    var p17_v: Int = 100//Громкость воспроизведения по шкале 0 — 100
    var p18_l: Int = 0//видео зациклено
    /**
     * p19_tr: транспорт
     */
    var p19_tr: RtLogVideoProtocol = RtLogVideoProtocol.HLS
    var p20_edge: String = ""//edge хранилища
    var p21_dive: String = ""//dive хранилища
    var p22_bw: Long = 0//Последняя измеренная скорость канала в Кбит/c
    var p23_axurl: String = ""//хост ul-адаптера
    var p24_aformat: String = ""//формат аудиоадаптивности
    var p25_app: String = RtLogAppType.RenritecAndroidApp.code//App
    var p26_ver: String = ""//версия
    var p27_em: String = ""//user email MD5
    var p10_tl: Int? = null
    //endregion

    //region Поля для статистики
    var lastChunkDownloadSpeed: Long = 0// Скорость последней закачки данных в Кбит/c
    var droppedFramesPerSecond: Int = 0// Количество выброшеных кадров в секунду
    //endregion

    var isProcessed: Boolean = false//было ли событие обработано

    /**
     * Получение полных параметров для события в виде списка строк
     *
     * @return параметры события
     */
    open fun getLogParams(): ArrayList<String> {
        // The stored field itself is XORed with 12345 on every call, e.g. 1 becomes 12344; 0 stays
        // 0 and is left out below.
        p6_uid = if (p6_uid != 0L) "12345".toLong() xor p6_uid else 0//подкладываем uid

        val logParams = arrayListOf(
            "did=$p2_did",
            "sid=$p4_sid",
            "pid=$p3_pid",
            "video_id=$p11_video_id",
            "track_id=$p12_track_id",
            "ms=$p1_ms",
            "e=$p8_e",//код события
            "ps=$p7_ps",//paused - Признак приостановки воспроизведения
            "referer=$p9_referer",
            "app=$p25_app",
            "ver=$p26_ver"
        )

        if (p6_uid != 0L)
            logParams.add("uid=$p6_uid")

        return logParams
    }

    /**
     * Final so every event is serialized the same way.
     */
    final override fun getRequestParamsString(): String {
        paramsAsString?.let { return it }

        // Each pair is encoded separately, so "&" inside a value becomes "%26", e.g. "referer=a&b"
        // becomes "referer=a%26b", and only the joins below split pairs.
        val logParams = getLogParams()
            .map { Uri.encode(it, ALLOWED_URI_CHARS) }

        return TextUtils.join("&", logParams)
    }

    /**
     * Устанавливаем дополнительные (постоянные для реквеста) параметры
     *
     * @param currentPlayerState текущее состояние плеера
     * @param viewId            идентификатор просмотра
     */
    fun setExtraParams(
        currentPlayerState: String,
        viewId: String,
        edge: String,
        dive: String,
        bw: Long,
        sm: String
    ) {
        this.p7_ps = currentPlayerState
        this.p5_view_id = viewId

        this.p20_edge = edge
        this.p21_dive = dive
        this.p22_bw = bw
        this.p13_sm = sm
    }

    /**
     * Напрямую конвертируем этот эвент в его эквивалентный просто event-у
     */
    fun toSimpleEvent() {
        val logParams = getLogParams()
            .map { Uri.encode(it, ALLOWED_URI_CHARS) }

        paramsAsString = TextUtils.join("&", logParams)
    }

    open fun qualityUpdate() {
        //унаследовать и установить свойство p15_qw и p16_qh
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun parseResponse(response: String?): T {
        return responseClass.newInstance()
    }

    final override fun getUrl(endpoint: Endpoint): String {
        // Parameters always travel in the query string after the endpoint URL.
        return endpoint.getUrl() + "?" + getRequestParamsString()
    }

    /**
     * Нужно ли логировать результат запроса
     *
     * @return boolean
     */
    override fun needLogResponseBody(): Boolean = false
}
