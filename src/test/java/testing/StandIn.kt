package testing

import stubserver.StubServer

/** Starts the stand-in server once per JVM and forgets what earlier tests posted; returns its base URL. */
fun standInServer(): String {
    val url = StubServer.start()
    StubServer.reset()
    return url
}
