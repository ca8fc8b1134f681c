/* Part of the stand-in server (see ../StubServer.kt): the paths that part P3 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object ShopRoutes : Routes {
    override fun register(router: Router) {
    }
}
