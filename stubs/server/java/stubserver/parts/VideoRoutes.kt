/* Part of the stand-in server (see ../StubServer.kt): the paths that part P6 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object VideoRoutes : Routes {
    override fun register(router: Router) {
    }
}
