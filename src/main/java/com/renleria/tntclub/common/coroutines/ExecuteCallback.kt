/*
 * Receives either the result body or the failure of a call.
 */
package com.renleria.tntclub.common.coroutines

interface ExecuteCallback<T> {
    fun onSuccess(body: T)
    fun onFail(e: Throwable)

}
