/*
 * Drives RtNetworkExecutor end to end against the in-process StubServer, whose router records
 * every request it receives. Each test hands requests to the executor with a listener whose
 * callback stores its result in a local var, then blocks on awaitMain until that var is set. Tests
 * check both sides: the parsed response objects, and the query parameters the executor actually
 * sent. The VAST tests reuse the same executor through VastRequester, which fetches a VAST chain
 * and reports it with stats instead of an error callback.
 */
package ru.renritec.rutubeapi.network.executor

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renritec.rutubeapi.network.common.SCHEME
import ru.renritec.rutubeapi.network.endpoint.RenritecEndpoint
import ru.renritec.rutubeapi.network.executor.exception.RequestCancelledException
import ru.renritec.rutubeapi.network.request.auth.RtAutoRegisterRequest
import ru.renritec.rutubeapi.network.request.auth.RtAutoRegisterResponse
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.options.RtOptionsResponse
import ru.renritec.rutubeapi.network.request.options.RtPlayOptionsRequest
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoRequest
import ru.renritec.rutubeapi.network.request.trackinfo.RtPlayTrackinfoResponse
import ru.renritec.rutubeapi.network.vast.VastRequest
import ru.renritec.rutubeapi.network.vast.VastRequester
import ru.renritec.rutubeapi.network.vast.VastResponse
import ru.renritec.rutubeapi.network.vast.exception.VastInvalidResponseCodeException
import stubserver.StubServer
import testing.awaitMain

/** The video API client against the stand-in platform API: requests, parsed answers, VAST chains. */
@RunWith(RobolectricTestRunner::class)
class RtNetworkExecutorTest {

    /**
     * Assigned anew in setUp, so each test gets its own executor with no listeners from earlier
     * tests.
     */
    private lateinit var executor: RtNetworkExecutor

    @Before
    fun setUp() {
        // StubServer.start returns the server's base URL; parsing it yields the authority and
        // scheme that RenritecEndpoint needs below.
        val base = Uri.parse(StubServer.start())
        // Called after start so each test begins from the stub's reset state, which the later
        // first/single lookups on received requests depend on.
        StubServer.reset()
        // The endpoint carries the "api/" prefix, which is why the sent requests are found under
        // /api/play/... paths.
        executor = RtNetworkExecutor(
            RuntimeEnvironment.getApplication(),
            RenritecEndpoint(base.encodedAuthority!!, "api/", SCHEME.valueOf(base.scheme!!)),
            false,
            null
        )
    }

    /**
     * Only the video id varies; the map entry client to app must reappear as a query parameter on
     * the sent URL.
     */
    private fun options(videoId: String) =
        RtPlayOptionsRequest(videoId, "ref", null, mapOf("client" to "app"), "group", false, null)

    @Test
    fun optionsAndTrackinfoOfAVideoArriveParsed() {
        // Stays null until onFinish runs, which is the condition awaitMain polls.
        var responses: Map<BaseRequest<out BaseResponse>, BaseResponse>? = null
        // executeList reports once, with a map from each request to its response, so the test
        // picks responses out by type, not by position.
        executor.executeList(
            listOf(options("video"), RtPlayTrackinfoRequest("video", "group", "pep")),
            object : AbstractRequestArrayListener {
                override fun onFinish(all: Map<BaseRequest<out BaseResponse>, BaseResponse>) {
                    responses = all
                }
            }
        )
        // The callbacks write plain locals on the main looper, so they are read only after this
        // wait returns.
        awaitMain { responses != null }

        // single() also fails when zero or two options responses came back, so it checks the count
        // as well.
        val options = responses!!.values.filterIsInstance<RtOptionsResponse>().single()
        assertTrue(options.isSuccess())
        assertEquals("http://localhost:8089/video_api/hls/video.m3u8", options.video_balancer?.m3u8)
        assertEquals("preroll", options.advert?.single()?.name)
        val trackinfo = responses!!.values.filterIsInstance<RtPlayTrackinfoResponse>().single()
        assertEquals("Stand-in clip & its title", trackinfo.getFormattedTitle())
        assertEquals(42, trackinfo.author?.id)

        val sent = StubServer.router.received.first { it.requestUrl!!.encodedPath.startsWith("/api/play/options/") }
        // pver=v2 is added by the executor itself, while client=app comes from the map given to
        // options().
        assertEquals("v2", sent.requestUrl!!.queryParameter("pver"))
        assertEquals("app", sent.requestUrl!!.queryParameter("client"))
        val trackinfoSent = StubServer.router.received.first { it.requestUrl!!.encodedPath.startsWith("/api/play/trackinfo/") }
        // The third argument of RtPlayTrackinfoRequest goes out as the p query parameter.
        assertEquals("pep", trackinfoSent.requestUrl!!.queryParameter("p"))
    }

    @Test
    fun anHttpErrorIsDeliveredToOnErrorWithItsCode() {
        // An unknown video makes the stub answer 404, which must reach onError with its code kept
        // on the response, and never onSuccess.
        var error: RtOptionsResponse? = null
        var success = false
        executor.execute(options("no-such-video"), object : AbstractRequestListener<RtOptionsResponse>() {
            override fun onSuccess(successResponse: RtOptionsResponse) {
                success = true
            }

            override fun onError(errorResponse: RtOptionsResponse) {
                error = errorResponse
            }
        })
        awaitMain { error != null }

        assertFalse(success)
        assertEquals(404, error!!.code)
        assertFalse(error!!.isSuccess())
        // An error response carries no parsed balancer.
        assertNull(error!!.video_balancer)
    }

    @Test
    fun aVastWrapperIsFollowedToItsInlineAd() {
        // VastRequester follows a wrapper to the document it points at and reports every VAST it
        // loaded, in order, with stats of the chain.
        var loaded: List<VastResponse>? = null
        var stats: VastRequester.VastReqStats? = null
        VastRequester(executor).loadAd(VastRequest("http://localhost:8089/video_api/vast/wrapper.xml"), object : VastRequester.VastReqListener {
            override fun onVastLoaded(response: List<VastResponse>, reqStats: VastRequester.VastReqStats) {
                loaded = response
                stats = reqStats
            }
        }, 10_000)
        awaitMain { loaded != null }

        // Two responses: the wrapper first, then the inline ad, with one wrapper counted and no
        // exception.
        assertEquals(2, loaded!!.size)
        assertNull(stats!!.exception)
        assertEquals(1, stats!!.wrapperCount)
        // The wrapper's wrappedUri names the document that was fetched next.
        assertEquals("http://localhost:8089/video_api/vast/preroll.xml", loaded!![0].vast!!.ad!![0].wrapper.wrappedUri)
        val inline = loaded!![1].vast!!.ad!![0].inLine
        val creative = inline.creatives[0]
        assertEquals(15L, creative.parseDurationToSeconds())
        assertEquals("http://localhost:8089/video_api/media/preroll.mp4", creative.mediaFiles[0].url)
        assertEquals("video/mp4", creative.mediaFiles[0].contentType)
        assertEquals(640, creative.mediaFiles[0].width)
        // Only tracking events of type start are kept, and exactly one URL is expected among them.
        assertEquals(listOf("http://localhost:8089/video_api/pixel/start"), creative.trackingEvents.filter { it.type == "start" }.map { it.url })
        // Extensions are looked up by name; skipTime parses to 5 seconds and linkTxt decodes to
        // readable text.
        assertEquals(5L, inline.findExtension("skipTime").parseTimeToSeconds())
        assertEquals("Stand-in advertiser", inline.findExtension("linkTxt").decodedString())
    }

    @Test
    fun aVastAnsweredWithAnHttpErrorEndsWithInvalidResponseCode() {
        // An HTTP error on the first VAST still ends in onVastLoaded, with the failure held in the
        // stats.
        var stats: VastRequester.VastReqStats? = null
        VastRequester(executor).loadAd(VastRequest("http://localhost:8089/video_api/vast/missing.xml"), object : VastRequester.VastReqListener {
            override fun onVastLoaded(response: List<VastResponse>, reqStats: VastRequester.VastReqStats) {
                stats = reqStats
            }
        }, 10_000)
        awaitMain { stats != null }

        // The cast fails the test if any other exception type is stored; the 404 is kept on it,
        // and no VAST counts as loaded.
        assertEquals(404, (stats!!.exception as VastInvalidResponseCodeException).code)
        assertEquals(0, stats!!.loadedVastsCount)
    }

    @Test
    fun cancellingARequestParkedForLaterStillEndsIt() {
        // Nothing listens on port 1, so the request fails without an answer and is parked.
        val offline = RtNetworkExecutor(RuntimeEnvironment.getApplication(), RenritecEndpoint("localhost:1", "api/", SCHEME.http), false, null)
        // Set from onTryLaterRequestsCountChanged; a value of 1 means this test's single request
        // is parked.
        var parked = 0
        offline.addListener(object : IRtNetworkExecutorListener {
            override fun onTryLaterRequestsCountChanged(url: String?, count: Int, code: Int?) { parked = count }
        })
        var ended: RtAutoRegisterResponse? = null
        // execute returns an id, which cancelRequest takes below.
        val id = offline.execute(RtAutoRegisterRequest("user@example.com", "secret"), object : AbstractRequestListener<RtAutoRegisterResponse>() {
            override fun onAfterRequest(response: RtAutoRegisterResponse) { ended = response }
        })
        // Waiting for the park first makes the cancel hit the parked request, not one still in
        // flight.
        awaitMain { parked == 1 }

        offline.cancelRequest(id)
        awaitMain { ended != null }
        // The cancel must still end the request through onAfterRequest, with a
        // RequestCancelledException on the response.
        assertTrue(ended!!.exception is RequestCancelledException)
    }
}
