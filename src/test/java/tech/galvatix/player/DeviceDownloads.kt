package tech.galvatix.player

import android.app.Service
import android.media.MediaDrm
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import tech.galvatix.player.internal.feature.caching.di.CacheModule

/**
 * The device's Widevine module, as a Robolectric shadow of [MediaDrm] (Robolectric's MediaDrm
 * supports no scheme): it supports Widevine, opens sessions and makes each key request from the
 * content's init data. A licence server's answer goes to the module only when it grants one,
 * which the stand-in never does.
 */
@Implements(MediaDrm::class)
class ShadowWidevineDrm {

    private var sessions = 0

    @Implementation
    protected fun openSessionNative(level: Int): ByteArray = byteArrayOf((++sessions).toByte())

    @Implementation
    protected fun getKeyRequestNative(
        scope: ByteArray,
        init: ByteArray?,
        mimeType: String?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?,
    ): MediaDrm.KeyRequest = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java).also {
        ReflectionHelpers.setField(it, "mData", init ?: scope)
        ReflectionHelpers.setField(it, "mDefaultUrl", "")
        ReflectionHelpers.setField(it, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
    }

    companion object {
        private val WIDEVINE = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

        @JvmStatic
        @Implementation
        protected fun isCryptoSchemeSupportedNative(uuid: ByteArray, mimeType: String?, securityLevel: Int): Boolean =
            ByteBuffer.wrap(uuid).let { UUID(it.long, it.long) } == WIDEVINE
    }
}

/**
 * The system's side of the services that the app starts: each service is created once and
 * handed every intent that starts it, as Android does; Robolectric only records the starts.
 */
class StartedServices {

    private val controllers = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    fun run() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: return
            val name = intent.component?.className ?: continue // starts of other libraries name no class
            @Suppress("UNCHECKED_CAST")
            val controller = controllers.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
    }

    fun destroy() = controllers.values.forEach { it.destroy() }
}

/**
 * Releases the player SDK's media cache and forgets its cached contents: the SDK shares them with
 * every player of the process, and a later test's players would play from them.
 */
fun releaseSharedCache() {
    CacheModule.simpleCache?.release()
    CacheModule.simpleCache = null
    CacheModule.cachedContents.clear()
}
