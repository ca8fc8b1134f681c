/*
 * Checks downloader and cache rules that stop work early: which contents may be downloaded, the
 * cap on one content's cache size, and that a cellular link is not counted as Wi-Fi or Ethernet.
 * Before each test PlayerHost.start resets the stub server and decoders, and the shared cache is
 * released after each test. Unlike the job test, no thread advances the clock, so waits move only
 * the main looper's clock.
 */
package tech.galvatix.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import tech.galvatix.player.cache.pub.UmaCacheUtil
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.DownloadState
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.FailureReason
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.pub.provider.model.UmaInputContent

@RunWith(RobolectricTestRunner::class)
class PlayerDownloadsRulesTest {

    @Before
    fun start() = PlayerHost.start()

    @After
    fun stop() = releaseSharedCache()

    private fun requestedPaths() = StubServer.router.received.map { it.requestUrl!!.encodedPath }

    @Test
    fun `only a platform content with a DRM stream is downloaded, one with plain streams or an unknown one fails`() {
        // A copy-on-write list, so appends from the listener and the test's reads do not clash.
        val changes = CopyOnWriteArrayList<DownloadInfo>()
        val downloader = UmaDownloader.Builder(RuntimeEnvironment.getApplication()).setAllowWan(true).build()
        downloader.addCallback(object : UmaDownloadListener {
            override fun onDownloadChange(downloadInfo: DownloadInfo) {
                changes += downloadInfo
            }
        })
        downloader.download(UmaDownloadRequest.Builder(UmaInputContent("player_ads-cache")).build())
        awaitPlayer { changes.isNotEmpty() }
        // single() requires exactly one change, refused with ONLY_DRM_AND_UMA, for a content whose
        // streams are plain.
        assertEquals(FailureReason.ONLY_DRM_AND_UMA, changes.single().failureReason)

        changes.clear()
        // An id the stub server does not know must fail as well.
        downloader.download(UmaDownloadRequest.Builder(UmaInputContent("player_ads-missing")).build())
        awaitPlayer { changes.isNotEmpty() }
        assertEquals(DownloadState.FAILED, changes.single().state)
        // Neither refusal may fetch a segment of any kind, whether HLS .ts or DASH .m4s.
        assertFalse(requestedPaths().any { it.endsWith(".ts") || it.endsWith(".m4s") })
    }

    @Test
    fun `caching stops once a content has more bytes in the cache than its single-content size`() {
        val app = RuntimeEnvironment.getApplication()
        // The single-content cap is 1000 bytes, so once the first segment is stored the content is
        // over it and caching must stop.
        UmaCacheUtil.Builder(app).setCacheDirectory(File(app.cacheDir, "player_ads-limit")).setSingleContentCacheSize(1000).build()
            .cache(UmaInputContent("player_ads-cache-limit"))
        // Gives the caching 30 s to fetch the first segment.
        awaitPlayer(30_000) { "/player_ads/dash/seg360-1.m4s" in requestedPaths() }
        // Real time in which a second request would show up if caching went on; a shorter wait
        // would let the check below pass too easily.
        Thread.sleep(2_000)
        assertFalse("/player_ads/dash/seg360-2.m4s" in requestedPaths())
    }

    @Test
    fun `a mobile data link does not count as Wi-Fi or Ethernet for downloads that may not use it`() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The active network now has only the cellular transport, and no Wi-Fi or Ethernet one.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)
        assertFalse(ConnectManager(app).isWifiOrEthernet())
    }
}
