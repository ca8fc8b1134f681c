/* Part of the stand-in server (see ../StubServer.kt): the paths that part P9 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object PlayerRoutes : Routes {
    override fun register(router: Router) {
    }
}
