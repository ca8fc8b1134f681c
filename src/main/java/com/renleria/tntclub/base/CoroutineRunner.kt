/*
 * Runs suspend blocks on the main thread in scopes keyed by tag, so that a new call with a
 * non-empty tag cancels the earlier one. Each launch sends failures to the error callback and
 * always calls the final callback afterward.
 */
package com.renleria.tntclub.base

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

import timber.log.Timber

class CoroutineRunner {

    private val channels = mutableListOf<ReceiveChannel<Any>>()
    private val scopes = mutableMapOf<String, CoroutineScope>()

    fun coroutine(
        body: suspend () -> Unit,
        error: suspend (Exception) -> Unit = {},
        final: () -> Unit = {},
        tag: String = ""
    ) {
        // A non-empty tag cancels whatever was previously started under the same tag
        if (tag.isNotEmpty()) {
            scopes[tag]?.cancel()
            scopes.remove(tag)
        }
        // With an empty tag the scope is created once and then reused, so untagged coroutines run
        // side by side.
        if (scopes[tag] == null) {
            val handler = CoroutineExceptionHandler { _, exception ->
                Timber.e("CoroutineRunner. Exception handler was invoked. Exception - $exception")
            }

            val job = SupervisorJob()
            scopes[tag] = CoroutineScope(Dispatchers.Main + job + handler)
        }
        scopes[tag]?.launch {
            try {
                body()
            } catch (e: Exception) {
                Timber.e(e)
                // A tagged run cancelled by a newer call lands here and is kept from the error
                // callback.
                if (!(e is CancellationException)) {
                    error.invoke(e)
                }
            } finally {
                final.invoke()
            }
        }
    }

}
