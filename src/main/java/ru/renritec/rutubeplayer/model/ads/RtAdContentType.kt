package ru.renritec.rutubeplayer.model.ads

/** Kinds of ad creative the player can show. */
enum class RtAdContentType {
    MP4,
    JAVASCRIPT,
    HTML,
    YANDEX,
    GOOGLE
}

/** The kind of a VAST media file by its MIME type (or SDK name); null when the player can't show it. */
fun parseSupportedContentType(contentType: String?): RtAdContentType? = when (contentType?.trim()?.lowercase()) {
    "video/mp4" -> RtAdContentType.MP4
    "application/javascript", "application/x-javascript", "text/javascript" -> RtAdContentType.JAVASCRIPT
    "text/html" -> RtAdContentType.HTML
    "yandexsdk" -> RtAdContentType.YANDEX
    "googleima" -> RtAdContentType.GOOGLE
    else -> null
}
