/* Part of the stand-in server (see ../StubServer.kt): the paths that part P4 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object AccountRoutes : Routes {
    override fun register(router: Router) {
    }
}
