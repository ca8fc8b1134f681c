/*
 * Exercises the downloader and the cache against the stub server without hosting a player view,
 * with ShadowWidevineDrm in place of the device's Widevine DRM. start prepares the server and
 * decoders and marks the active network as internet-capable and validated. downloader() builds an
 * UmaDownloader that appends every DownloadInfo change to changes, and it keeps the download
 * component referenced. awaitDownloads calls StartedServices.run and runs the main looper on each
 * poll, while a daemon thread advances Robolectric's clock, so retry delays elapse. stop destroys
 * the services and releases the shared cache after each test.
 */
package tech.galvatix.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer
import stubserver.parts.PlayerAdsRoutes
import tech.galvatix.player.cache.pub.UmaCacheUtil
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.DownloadState
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.FailureReason
import tech.galvatix.player.internal.feature.downloading.DownloaderComponentHolder
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWidevineDrm::class])
class PlayerDownloadsJobTest {

    /**
     * run() is called on every poll in awaitDownloads, and destroy() after each test.
     */
    private val services = StartedServices()
    /**
     * A copy-on-write list, so appends from the listener and the test's reads and clears do not
     * clash.
     */
    private val changes = CopyOnWriteArrayList<DownloadInfo>()

    @Before
    fun start() {
        PlayerHost.start()
        // The device's network is validated, as the downloads' network requirement asks.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Without both capabilities the network would not count as validated internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to the current active network, the one the downloader
        // checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The downloader's component, held while the test runs: the SDK holds it weakly, and the
     * download service would build a collected one again over the same cache folder.
     */
    private var component: DownloadComponent? = null

    @After
    fun stop() {
        services.destroy()
        // Runs after the services are destroyed, so that nothing is still writing to the shared
        // cache when it is released.
        releaseSharedCache()
    }

    /**
     * setAllowWan(true) lets downloads run on networks other than Wi-Fi or Ethernet.
     */
    private fun downloader() = UmaDownloader.Builder(RuntimeEnvironment.getApplication()).setAllowWan(true).build().apply {
        // Read right after build, while the builder's component is still alive, so the test holds
        // the instance the downloader uses.
        component = DownloaderComponentHolder.get()
        addCallback(object : UmaDownloadListener {
            override fun onDownloadChange(downloadInfo: DownloadInfo) {
                changes += downloadInfo
            }
        })
    }

    /**
     * Runs the downloads until [condition] holds. The app waits on its main thread for the licence
     * server, whose refusals the DRM module retries after delays of Robolectric's clock: the clock
     * goes on meanwhile, as time does on a device.
     */
    private fun awaitDownloads(condition: () -> Boolean) {
        val clock = thread(isDaemon = true) {
            try {
                // Every 20 ms of real time the clock moves 200 ms, so Robolectric time runs about
                // ten times faster than wall time.
                while (true) { Thread.sleep(20); ShadowSystemClock.advanceBy(Duration.ofMillis(200)) }
            } catch (_: InterruptedException) {
            }
        }
        try {
            // Polls every 100 ms for up to 60 s; each poll runs the services before it checks the
            // condition.
            awaitPlayer(60_000, 100) { services.run(); condition() }
        } finally {
            // In finally so the clock thread stops even when the wait times out; the interrupt
            // ends its loop through the caught exception.
            clock.interrupt()
        }
    }

    /**
     * !! requires every recorded request to have a URL.
     */
    private fun requestedPaths() = StubServer.router.received.map { it.requestUrl!!.encodedPath }

    @Test
    fun `a content of the platform is downloaded through its states, renewing its licence ends in the refused licence, and it is deleted`() {
        val downloader = downloader()
        val content = UmaInputContent("player_ads-download")
        downloader.download(UmaDownloadRequest.Builder(content).build())
        // ?.state stays null until the downloader knows the id, so the wait goes on until then.
        awaitDownloads { downloader.getDownload("player_ads-download")?.state == DownloadState.COMPLETED }

        // The licence server refused the first licence: that is reported, and the media come all the same.
        val refused = PlayerAdsRoutes.licenceRequests.size
        assertTrue(refused >= 1)
        // The first reported change already carries the licence failure, yet the segments below
        // are still fetched.
        assertEquals(FailureReason.LICENSE_LOAD_ERROR, changes.first().failureReason)
        assertTrue(requestedPaths().containsAll(listOf("/player_ads/dash/seg360-1.m4s", "/player_ads/dash/seg360-2.m4s")))
        assertTrue(changes.map { it.state }.containsAll(listOf(DownloadState.DOWNLOADING, DownloadState.COMPLETED)))
        assertTrue(downloader.isDownloaded(content))

        changes.clear()
        // Downloading the same content again renews its licence.
        downloader.download(UmaDownloadRequest.Builder(content).build())
        awaitDownloads { changes.isNotEmpty() }
        assertTrue(PlayerAdsRoutes.licenceRequests.size > refused)
        // The renewal yields exactly one change, FAILED with LICENSE_LOAD_ERROR, while the stored
        // download keeps COMPLETED.
        assertEquals(listOf(DownloadState.FAILED to FailureReason.LICENSE_LOAD_ERROR), changes.map { it.state to it.failureReason })
        assertEquals(DownloadState.COMPLETED, downloader.getDownload("player_ads-download")?.state)

        downloader.delete(content)
        // Deletion completes asynchronously; the wait ends once getDownload returns null.
        awaitDownloads { downloader.getDownload("player_ads-download") == null }
        assertFalse(downloader.isDownloaded(content))
    }

    @Test
    fun `a cached content's media are fetched into the cache, and a player then plays it without asking the platform again`() {
        val app = RuntimeEnvironment.getApplication()
        // A directory of its own, apart from any other cache directory the tests use.
        val cacheUtil = UmaCacheUtil.Builder(app).setCacheDirectory(File(app.cacheDir, "player_ads")).build()
        cacheUtil.cache(UmaInputContent("player_ads-cache"))
        // Both HLS segments must have been requested before isCached is checked.
        awaitPlayer(30_000) { requestedPaths().containsAll(listOf("/player/hls/seg0.ts", "/player/hls/seg1.ts")) }
        assertTrue(cacheUtil.isCached("player_ads-cache"))

        // The host starts the stand-in afresh: the platform is not asked for the content again.
        PlayerHost().load("player_ads-cache").close()
        // The host's construction reset the stub server, so this log holds only the new player's
        // requests, and none of them may ask for the content's options.
        assertEquals(0, requestedPaths().count { it.startsWith("/api/play/options/") })
    }

    @Test
    fun `a DRM content whose manifest is missing is reported failed`() {
        val base = StubServer.baseUrl().trimEnd('/')
        // A DRM content that points at a manifest path the stub server does not serve, so the
        // fetch fails.
        val content = object : DrmContent() {
            override val uri: Uri = Uri.parse("$base/player_ads/dash/missing.mpd")
            override val id = "player_ads-no-manifest"
            override val encryptType = "widevine"
            override val drmLicenseUrl = "$base/player_ads/licence"
            override val requestHeaders: Map<String, String>? = null
            override val isLive = false
        }
        downloader().download(UmaDownloadRequest.Builder(content).build())
        // The licence cannot be had without the manifest; then the download itself fails.
        awaitDownloads { changes.any { it.failureReason == FailureReason.UNKNOWN } }
        // The first change with UNKNOWN must be a FAILED state.
        assertEquals(DownloadState.FAILED, changes.first { it.failureReason == FailureReason.UNKNOWN }.state)
        // The manifest was asked for with the player's user agent.
        val manifest = StubServer.router.received.first { it.requestUrl!!.encodedPath == "/player_ads/dash/missing.mpd" }
        // The expected header is ExoPlayer's Util.getUserAgent for the app with the name
        // UmaPlayerAndroid.
        assertEquals(Util.getUserAgent(RuntimeEnvironment.getApplication(), "UmaPlayerAndroid"), manifest.getHeader("User-Agent"))
    }
}
