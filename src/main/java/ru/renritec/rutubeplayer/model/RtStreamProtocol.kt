package ru.renritec.rutubeplayer.model

/** How a video is delivered: an HLS or (DRM) DASH stream, or a web page player. */
enum class RtStreamProtocol {
    HLS,
    DASH,
    WEBVIEW
}
