/*
 * Contract for the logout screen: load a URL with headers, clear cookies with a completion
 * callback, and show an error toast.
 */
package com.renleria.tntclub.featureprofile.logout

import android.content.Context
import android.webkit.ValueCallback
import com.renleria.tntclub.base.view.BaseViewKt

interface GidLogOutView: BaseViewKt{

    fun loadUrl(url: String, headers: MutableMap<String, String>)
    fun clearCookies(context: Context, callback: ValueCallback<Boolean>)
    fun showErrorToast()

}
