/* Part of the stand-in server (see ../StubServer.kt): the paths that part P7 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object PromoRoutes : Routes {
    override fun register(router: Router) {
    }
}
