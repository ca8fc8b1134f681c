/* Part of the stand-in server (see ../StubServer.kt): the paths that part P5 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object FeedRoutes : Routes {
    override fun register(router: Router) {
    }
}
