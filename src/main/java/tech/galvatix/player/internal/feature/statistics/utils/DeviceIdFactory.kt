/*
 * Resolves one device id by trying, in order, the stored preference value, a Widevine MediaDrm
 * unique id, the Android ID and finally a random UUID. The first non-null result has its version
 * digit forced to 4 and is written back to PlayerPreferences. Because the stored value is tried
 * first, later calls return the same id without querying the hardware sources again.
 */
package tech.galvatix.player.internal.feature.statistics.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.utils.Utils
import java.util.UUID

internal class DeviceIdFactory(private val context: Context,
                      private val playerPreferences: PlayerPreferences) {

    companion object {
        private const val STATISTICS_SHARED_PREF = "STATISTICS_SHARED_PREF"
        private const val DEVICE_ID = "DEVICE_ID"
    }

    @SuppressLint("HardwareIds")
    @VisibleForTesting
    internal fun fetchDeviceIdFromSettings(): String? = try {
        // ANDROID_ID can be null, so only a non-null value is converted; any exception is logged
        // and treated as a missing id so the next source is tried.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.let { Utils.getUuidFromString(it) }
    } catch (e: java.lang.Exception) {
        Utils.printError(e)
        null
    }

    /**
     * The sequence is lazy, so mapNotNull and firstOrNull stop at the first source that yields a
     * value. The result is saved on every call, even when it was just read from prefs. The version
     * digit sits at index 14 of the 8-4-4-4-12 form, e.g. "…-xxxx-3abc-…" becomes "…-xxxx-4abc-…".
     */
    private fun fetchDeviceIdFromPreference(): String? {
        return deviceIdFuns
            .mapNotNull { it()?.uuidVersion4Like() }
            .firstOrNull()
            ?.also(::saveIdToPreference)
    }

    // Forces the version digit of the UUID to 4
    private fun String.uuidVersion4Like(): String = "${substring(0, 14)}4${substring(15)}"

    private fun saveIdToPreference(deviceId: String) {
        playerPreferences.deviceId = deviceId
    }

    @VisibleForTesting
    internal fun generateDeviceId() = UUID.randomUUID().toString()

    // from here we initially fetch deviceId
    @VisibleForTesting
    internal fun fetchDeviceIdFromPrefs(): String? = playerPreferences.deviceId

    @SuppressLint("HardwareIds")
    @VisibleForTesting
    internal fun fetchDeviceIdFromMediaDrm(): String? {
        return try {
            // nameUUIDFromBytes hashes the device's unique bytes, so the same device always maps
            // to the same UUID string. A failure to open the Widevine scheme lands in the catch
            // and yields null.
            MediaDrm(C.WIDEVINE_UUID).getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                .takeIf { deviceIdProp: ByteArray? -> deviceIdProp != null }
                ?.let { UUID.nameUUIDFromBytes(it).toString() }
        } catch (e: java.lang.Exception) {
            Utils.printError(e)
            null
        }
    }

    // Sources are tried in order, the first non-null id wins
    private val deviceIdFuns: Sequence<() -> String?>
        get() = sequenceOf(::fetchDeviceIdFromPrefs,
            ::fetchDeviceIdFromMediaDrm,
            ::fetchDeviceIdFromSettings,
            ::generateDeviceId)

    fun getDeviceId(): String {
        // generateDeviceId never returns null, so the empty fallback is not reached when all
        // sources run normally.
        return fetchDeviceIdFromPreference().orEmpty()
    }
}
