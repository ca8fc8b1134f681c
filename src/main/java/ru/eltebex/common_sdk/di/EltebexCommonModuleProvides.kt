package ru.eltebex.common_sdk.di

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** What every Eltebex component shares: the JSON mapper and the content resolver. */
class EltebexCommonModuleProvides {

    fun gson(): Gson = GsonBuilder().create()

    fun contentResolver(appContext: Context): ContentResolver = appContext.contentResolver
}
