/* Part of the stand-in server (see ../StubServer.kt): the paths that part P8 calls. */
package stubserver.parts

import stubserver.Router
import stubserver.Routes

object GamesRadioLegacyRoutes : Routes {
    override fun register(router: Router) {
        // legacy packages (fm.finch, com.evviria, com.galvadex): their own file
        LegacyRoutes.register(router)
    }
}
