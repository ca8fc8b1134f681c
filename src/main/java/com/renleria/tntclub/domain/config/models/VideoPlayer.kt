/*
 * Lists the three video player choices as constants.
 */
package com.renleria.tntclub.domain.config.models

enum class VideoPlayer{
    WEBVIEW, RENRITEC, UMA
}
