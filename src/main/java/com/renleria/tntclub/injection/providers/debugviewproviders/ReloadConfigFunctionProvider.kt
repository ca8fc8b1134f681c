/*
 * Supplies a function that starts the splash activity from the given context when invoked.
 */
package com.renleria.tntclub.injection.providers.debugviewproviders

import android.content.Context
import android.content.Intent

import com.renleria.tntclub.utils.Henson

import javax.inject.Provider

class ReloadConfigFunctionProvider(private val context: Context) : Provider<() -> Unit> {

    /**
     * NEW_TASK is needed because starting an activity from a non-activity context requires it.
     * Nothing runs until the returned function is called.
     */
    override fun get(): () -> Unit = {
        val intent = Henson.with(context).gotoSplashActivity().build()
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

}
