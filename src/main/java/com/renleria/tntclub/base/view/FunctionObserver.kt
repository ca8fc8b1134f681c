/*
 * Adapts a lambda into a LiveData Observer, passing each changed value straight to it.
 */
package com.renleria.tntclub.base.view

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
