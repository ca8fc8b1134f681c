/* Part of the stand-in server (see ../StubServer.kt): the paths that part P10 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object PlayerAdsRoutes : Routes {
    override fun register(router: Router) {
    }
}
