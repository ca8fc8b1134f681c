package ru.renritec.rutubeapi.network.utils

import android.net.Uri
import android.os.Looper
import android.text.Html
import android.text.TextUtils

fun addParametersToUrl(url: String?, parametersForAdd: Map<String, String>?): String? {
    var result = url
    if (url == null || parametersForAdd == null) {
        return result
    }
    var resultWithParameters = result
    for (param in parametersForAdd) {
        resultWithParameters = setParameterToUrl(resultWithParameters, param.key, param.value)
    }
    if (!TextUtils.isEmpty(resultWithParameters)) {
        result = resultWithParameters
    }
    return result
}

fun getThreadName(): String {
    return "Current thread ${Thread.currentThread()}, main thread ${Looper.getMainLooper().thread}"
}


/**
 * Применяет newValue для выставленного значения по key.
 * Если параметра с key нет в url, добавляет его.
 * Возвращает строку с обновленным url.
 */
fun setParameterToUrl(url: String?, key: String, newValue: String): String? {
    if (url == null) {
        return null
    }

    return try {
        var newUrl = url
        val uri = Uri.parse(url)
        val params = uri.queryParameterNames
        val builder: Uri.Builder = uri.buildUpon().clearQuery()
        var newParamIsFound = false
        for (queryParam in params) {
            var paramValue: String? = uri.getQueryParameter(queryParam)
            if (queryParam == key) {
                newParamIsFound = true
                paramValue = newValue
            }
            if (paramValue != null) {
                builder.appendQueryParameter(queryParam, paramValue)
            }
        }
        if (!newParamIsFound) {
            builder.appendQueryParameter(key, newValue)
        }
        newUrl = builder.build().toString()
        newUrl
    } catch (e: Exception) {
        url
    }
}

fun formatHtml(text: String?): String? {
    if (text == null) return null
    return try {
        Html.fromHtml(text.trim()).toString().trim()
    } catch (e: Exception) {
        ""
    }
}

fun String?.nullIfBlank(): String? {
    return if (this?.isBlank() == true) {
        null
    } else {
        this
    }
}

/** The call form that the executors use: this URL with [parametersForAdd] set on it. */
@JvmName("addParametersToThisUrl")
fun String?.addParametersToUrl(parametersForAdd: Map<String, String>?): String? =
    addParametersToUrl(this, parametersForAdd)

/** Pixels to density-independent pixels, by the system's display density. */
fun Int.toDp(): Int = (this / android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/** The call form that the response models use. */
@JvmName("formatThisHtml")
fun String?.formatHtml(): String? = formatHtml(this)
