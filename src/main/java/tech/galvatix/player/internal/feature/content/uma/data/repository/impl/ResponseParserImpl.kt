/*
 * Decodes a response body with Gson into the type the caller asked for and routes the result three
 * ways. Malformed JSON goes to the endpoint's error callback, a result with detail set goes
 * through parseLock to the caller's onLock, and any other result goes to onSuccess.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseParser
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl.parseLock
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

internal class ResponseParserImpl<T : LockScreen>(
    private val gson: Gson,
    private val clazz: Class<T>,
    private val responseCallback: ResponseCallback<T>
) : ResponseParser {

    companion object {
        /**
         * Reified so the class Gson needs is taken from the type argument, as in
         * newInstance<StreamResponse>(gson, callback).
         */
        inline fun <reified T : LockScreen> newInstance(
            gson: Gson,
            callback: ResponseCallback<T>
        ): ResponseParserImpl<T> {
            return ResponseParserImpl(gson, T::class.java, callback)
        }
    }

    override fun parse(response: NetworkResponse, callback: ResponseParser.Callback) {
        val screen = try {
            gson.fromJson(response.body, clazz)
        } catch (ex: JsonSyntaxException) {
            callback.onParsingError()
            return
        }

        if (screen.detail == null) {
            responseCallback.onSuccess(screen)
        } else {
            parseLock(screen, response, responseCallback::onLock)
        }
    }
}
