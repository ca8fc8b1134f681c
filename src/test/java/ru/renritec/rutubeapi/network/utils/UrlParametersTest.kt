/*
 * Checks the URL helpers directly, without the network: addParametersToUrl overwrites a parameter
 * already in the query in place and appends new ones after it, and RtUrlUtils reads the numeric
 * user id from a channel link of a given Endpoint.
 */
package ru.renritec.rutubeapi.network.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renritec.rutubeapi.network.endpoint.Endpoint

/** The video API client adds its request parameters to the URLs that it calls. */
@RunWith(RobolectricTestRunner::class)
class UrlParametersTest {

    @Test
    fun replacesAPresentParameterAndAppendsAMissingOne() {
        // linkedMapOf keeps insertion order, so the appended referer has a fixed place to compare.
        val url = addParametersToUrl(
            "http://localhost:8089/api/play/options/1/?format=xml&client=a",
            linkedMapOf("format" to "json", "referer" to "app")
        )
        assertEquals("http://localhost:8089/api/play/options/1/?format=json&client=a&referer=app", url)
    }

    @Test
    fun leavesANullUrlOrNoParametersAlone() {
        assertNull(addParametersToUrl(null, mapOf("a" to "b")))
        assertEquals("http://x/?a=1", addParametersToUrl("http://x/?a=1", null))
    }

    @Test
    fun readsTheUserIdFromAUserChannelLink() {
        assertEquals(12345, RtUrlUtils.getUserIdFromUserChannelUrl("https://localhost/video/person/12345/", Endpoint("localhost")))
    }
}
