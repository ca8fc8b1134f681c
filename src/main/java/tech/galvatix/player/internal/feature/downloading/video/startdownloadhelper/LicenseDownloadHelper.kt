/*
 * Fetches an offline DRM license for a DASH stream and works out when it expires. It loads the
 * manifest over HTTP, reads the DRM init data of the first period and asks an
 * OfflineLicenseHelper, backed by an HTTP license callback, for the keys. The work runs on the IO
 * dispatcher, but runBlocking makes the caller wait.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

class LicenseDownloadHelper(
    private val httpDataSourceFactory: HttpDataSource.Factory,
) {

    /**
     * Returns null when any step throws, or when the first period yields no format with DRM init
     * data.
     */
    fun getLicense(drmContent: DownloadableDrmContent): LicenseInfo? = runBlocking {
        // A missing license URL becomes an empty string instead of ending early.
        val licenseUrl = drmContent.drmLicenseUrl ?: ""
        val contentFactory = httpDataSourceFactory
        val manifestDataSource = httpDataSourceFactory.createDataSource()
        return@runBlocking withContext(Dispatchers.IO) {
            var storedLicense: ByteArray? = null
            var licenseRemaining: Long? = null
            try {
                val uri = drmContent.uri
                val parce = ParsingLoadable(manifestDataSource, uri, C.DATA_TYPE_MANIFEST, DashManifestParser())
                parce.load()
                val loadableManifest = parce.result!!

                // Only period 0 is inspected, and a null result leaves storedLicense null.
                val trackFormat = DashUtil.loadFormatWithDrmInitData(manifestDataSource, loadableManifest.getPeriod(0))

                val eventDispatcher: DrmSessionEventListener.EventDispatcher = DrmSessionEventListener.EventDispatcher()
                val httpCallback = HttpMediaDrmCallback(licenseUrl, false, contentFactory)
                val drmManager = DefaultDrmSessionManager.Builder().setKeyRequestParameters(null).build(httpCallback)
                val helper = OfflineLicenseHelper(drmManager, eventDispatcher)

                storedLicense = trackFormat?.let { format ->
                    val license = helper.downloadLicense(format)
                    // The first element of the pair is the remaining license duration in seconds.
                    licenseRemaining = helper.getLicenseDurationRemainingSec(license).first
                    license
                }
            } catch (exception: Exception) {
                Utils.printError(exception)
                return@withContext null
            }
            storedLicense?.let {
                // Expiry is stored as epoch milliseconds, so 3600 seconds left at time T gives T +
                // 3,600,000. The bytes are decoded with the default charset.
                LicenseInfo(String(it), licenseRemaining?.let { System.currentTimeMillis() + (it * 1000) })
            }
        }
    }
}
