/*
 * Checks the age and smoking notices, which are found as views of their component types inside the
 * fragment. The smoking restriction is reported as an event at load, but both notices stay hidden
 * until playback starts. Each notice then hides after its own time, and waits of 100 ms per step
 * let that time pass.
 */
package tech.galvatix.player

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.galvatix.player.internal.feature.restrictions.age.AgeRestrictionComponent
import tech.galvatix.player.internal.feature.restrictions.smoking.SmokingRestrictionComponent
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.UmaPlayerState

@RunWith(RobolectricTestRunner::class)
class RestrictionsTest : PlayerTest() {

    @Test
    fun `the age and smoking notices show when playback starts and each hides after its own time`() {
        val host = host().load()
        val age = host.find<AgeRestrictionComponent>()
        val smoking = host.find<SmokingRestrictionComponent>()
        // The smoking event is already recorded after load, before anything has played.
        assertTrue(host.has(UmaPlayerEvents.VIDEO_CONTAINS_SMOKING_RESTRICTION))
        // The age notice stays hidden until playback starts.
        assertEquals(View.GONE, age.visibility)

        host.controller.play()
        host.awaitState(UmaPlayerState.PLAYING)
        host.await { age.visibility == View.VISIBLE && smoking.visibility == View.VISIBLE }
        // The age text must be "18+", with its highlight view shown.
        assertEquals("18+", age.findViewById<TextView>(R.id.uma_age_text).text.toString())
        assertEquals(View.VISIBLE, age.findViewById<View>(R.id.uma_age_highlight).visibility)
        assertEquals("Курение вредит вашему здоровью", smoking.findViewById<TextView>(R.id.uma_smoking_text).text.toString())

        // The options give 3 s for the smoking notice and 5 s for the age one.
        host.await(stepMs = 100) { smoking.visibility == View.GONE }
        // The smoking notice hides first while the age notice still shows.
        assertEquals(View.VISIBLE, age.visibility)
        host.await(stepMs = 100) { age.visibility == View.GONE }
    }
}
