/*
 * Checks captions on a PlayerTest host: the loaded content lists its captions, none is chosen at
 * first, and choosing one makes the player request its SRT file. A caption saved in
 * PlayerPreferencesImpl is applied to the next content, and is cleared from both the preferences
 * and the controller when it fails to load.
 */
package tech.galvatix.player

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.caption.Caption

@RunWith(RobolectricTestRunner::class)
class CaptionsTest : PlayerTest() {

    @Test
    fun `the content's captions are listed and a chosen one is loaded`() {
        val host = host().load()
        assertEquals(listOf("Русские", "English"), host.controller.availableCaptions.map { it.title })
        assertNull(host.controller.currentCaptions)

        host.controller.currentCaptions = Caption("Русские")
        host.await { host.controller.currentCaptions?.title == "Русские" }
        host.await { "/player/captions/ru.srt" in host.requestedPaths() }
    }

    @Test
    fun `saved captions come back with the next content, and are dropped when they fail to load`() {
        // Each read goes through a new instance: an instance keeps what it read.
        fun saved() = PlayerPreferencesImpl.newInstance(RuntimeEnvironment.getApplication()).activeCaption
        PlayerPreferencesImpl.newInstance(RuntimeEnvironment.getApplication()).activeCaption = Caption("English")
        val host = host()
        // Waits until the saved caption reads back before loading any content.
        host.await { saved() != null }

        host.load()
        host.await { "/player/captions/en.srt" in host.requestedPaths() }
        // The failed load must clear the saved value, read back through a fresh instance.
        host.await { saved() == null }
        host.await { host.controller.currentCaptions == null }
    }
}
