package ru.renritec.rutubeapi.network.log.events

/**
 * Событие записи ошибки показа медиа рекламы
 */
class RtLogAdContentError : BaseLogEvent<RtLogResponse> {

    /**
     * Текст ошибки
     */
    private var text: String

    /**
     * Тип рекламы: preroll/postroll
     */
    private var adformat: String

    /**
     * Уточнение
     */
    private var details: String? = null

    /**
     * Конструктор записи ошибки показа медиа рекламы
     * @param text Текст ошибки
     * @param adformat Тип рекламы: preroll/postroll
     * @param details Уточнение
     */
    public constructor(text: String, adformat: String, details: String? = null) {
        this.text = text
        this.adformat = adformat
        this.details = details
    }

    override fun getLogParams(): ArrayList<String> {
        val param = super.getLogParams()

        param.add("ERADDV:$text")
        param.add("adformat:$adformat")
        if(details != null) {
            param.add("DETAILS:$details")
        }

        return param
    }

    /**
     * Определяет нужно ли использовать хвост и в сборе логов
     * @return True разрешено добавление хвоста, False нельзя добавлять хвост.
     */
    override fun needLogResponseBody(): Boolean {
        return false
    }
}
