/*
 * Stand-in for the app's own backend and the outside servers it calls: a small HTTP (and websocket)
 * server on this machine, built on OkHttp's MockWebServer. It is not the real backend. Each part of
 * the app registers the paths its API interfaces name in parts/<Part>Routes.kt; data files are read
 * from stubs/server/data (on the test class path under stubserver/). What clients post is kept in
 * memory and answered from.
 */
package stubserver

import okhttp3.mockwebserver.MockWebServer
import stubserver.parts.AccountRoutes
import stubserver.parts.FeedRoutes
import stubserver.parts.GamesRadioLegacyRoutes
import stubserver.parts.PlayerAdsRoutes
import stubserver.parts.PlayerRoutes
import stubserver.parts.PromoRoutes
import stubserver.parts.RenritecRoutes
import stubserver.parts.ShopRoutes
import stubserver.parts.StartRoutes
import stubserver.parts.VideoRoutes
import java.net.InetAddress

object StubServer {

    /** The port that the app's settings (res/values api_url, config_url, ...) name on localhost. */
    const val PORT = 8089

    private var server: MockWebServer? = null

    lateinit var router: Router
        private set

    /** Starts the server once per JVM, with fresh state; returns its base URL. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            router = Router()
            listOf(
                StartRoutes, ShopRoutes, AccountRoutes, FeedRoutes, VideoRoutes, PromoRoutes,
                GamesRadioLegacyRoutes, PlayerRoutes, PlayerAdsRoutes, RenritecRoutes
            ).forEach { it.register(router) }
            server = MockWebServer().apply {
                dispatcher = router
                start(InetAddress.getByName("localhost"), PORT)
            }
        }
        return baseUrl()
    }

    fun baseUrl(): String = "http://localhost:$PORT/"

    /** Forgets what clients posted, so that each test begins from the data files. */
    @Synchronized
    fun reset() {
        router.reset()
    }

    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("stand-in server on ${start()}")
        Thread.currentThread().join()
    }
}

/** What a part registers its paths with. */
interface Routes {
    fun register(router: Router)
}
