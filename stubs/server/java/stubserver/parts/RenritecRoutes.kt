/* Part of the stand-in server (see ../StubServer.kt): the paths that part P11 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object RenritecRoutes : Routes {
    override fun register(router: Router) {
    }
}
