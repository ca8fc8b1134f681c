/* Part of the stand-in server (see ../StubServer.kt): the paths that part P1 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object StartRoutes : Routes {
    override fun register(router: Router) {
    }
}
