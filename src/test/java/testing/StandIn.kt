package testing

import okhttp3.OkHttpClient
import okhttp3.Request
import stubserver.StubServer

/** Starts the stand-in server once per JVM and forgets what earlier tests posted; returns its base URL. */
fun standInServer(): String {
    val url = StubServer.start()
    StubServer.reset()
    return url
}

/** The browser's part of a web view's page: the page at [url] as the stand-in serves it (it must). */
fun pageAt(url: String): String = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
    .use { check(it.isSuccessful) { "$url: ${it.code}" }; it.body!!.string() }
