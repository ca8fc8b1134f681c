package com.renleria.tntclub.screens.promo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.megafon.activities.MegafonMusicActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonVideoActivity
import com.renleria.tntclub.screens.megafon.service.MegafonMusicStreamService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.all
import testing.awaitMain
import testing.openMenuScreen
import testing.standInServer

/** The partner landing (P7) as the menu opens it: its sections, the music stream and the videos. */
@RunWith(RobolectricTestRunner::class)
class PartnerLandingJobTest {

    private fun Activity.text(text: String): TextView? =
        window.decorView.all<TextView>().firstOrNull { it.text.toString() == text }

    /** Clicks the landing's row that shows [title] and starts the screen it opened. */
    private fun open(landing: Activity, title: String): Activity {
        awaitMain { landing.text(title) != null }
        var row: View = landing.text(title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val intent = shadowOf(landing).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun landingOpensTheMusicStreamAndTheVideos() {
        standInServer()
        val landing = openMenuScreen("MegafonLandingFragment").get()

        val music = open(landing, "Listen")
        assertEquals(MegafonMusicActivity::class.java, music.javaClass)
        awaitMain { music.text("First song") != null }
        var row: View = music.text("First song")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.ivPlay).performClick()
        val services = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        val stream = services.first { it.component?.className == MegafonMusicStreamService::class.java.name }
        assertEquals(0, stream.getIntExtra("current_item_index", -1))

        val video = open(landing, "Watch")
        assertEquals(MegafonVideoActivity::class.java, video.javaClass)
        awaitMain { video.text("Reality one") != null }
    }
}
