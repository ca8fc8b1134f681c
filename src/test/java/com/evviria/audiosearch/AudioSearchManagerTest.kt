/*
 * Drives the AudioSearchManager singleton under Robolectric's paused looper. Each test feeds the
 * microphone through hear or a ShadowAudioRecord source, prepares the manager with the application
 * and registers the callback. It then polls the main looper with awaitMain until the callback
 * lists or the manager's state show the outcome. StubServer is started and reset before each test,
 * and the recognition request it received is read back from its router.
 */
package com.evviria.audiosearch

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAudioRecord
import stubserver.StubServer
import testing.awaitMain
import testing.hear
import testing.stopHearing

/** The audio search sends the heard sample to the recognition stand-in and hands on the playlist. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AudioSearchManagerTest {

    /**
     * Each onNewPlaylist call appends its (idPlaylist, timeShift) pair in arrival order, and the
     * assertions read the first one.
     */
    private val heard = mutableListOf<Pair<Int, Int>>()
    private val errors = mutableListOf<String>()
    private val callback = object : AudioSearchCallback {
        override fun onNewPlaylist(idPlaylist: Int, timeShift: Int) { heard += idPlaylist to timeShift }
        override fun onError(errorMessage: String) { errors += errorMessage }
    }

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun tearDown() {
        // instance() hands every test the same manager, so the callback is removed here; otherwise
        // it would stay registered for later tests.
        AudioSearchManager.instance().removeOnSearchCallbackListener(callback)
        stopHearing()
    }

    @Test
    fun recognisedSampleGivesItsPlaylist() {
        // With this fed sample, the assertions below expect playlist 42 at time shift 125.
        hear(0x40)
        val manager = AudioSearchManager.instance()
        manager.prepare(RuntimeEnvironment.getApplication())
        manager.addOnSearchCallbackListener(callback)

        awaitMain(20_000) { heard.isNotEmpty() }
        assertEquals(42 to 125, heard.first())
        // Takes the first logged request whose path names getSampleNewState; the !! on path fails
        // the test if the path is null.
        val asked = StubServer.router.received.first { it.path!!.contains("getSampleNewState") }
        assertEquals("816db6de9669d6b6f0e3e34a299f6e7432c63aab", asked.requestUrl!!.queryParameter("sample_hash"))
        assertEquals("acr_user_placeholder", asked.requestUrl!!.queryParameter("user_name"))
    }

    @Test
    fun searchStartsAgainAfterTheMicrophoneFailed() {
        // A source that reads 0 bytes on every call makes the recording fail. The wait then needs
        // both an error and isRunning false before the search is restarted.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean) = 0
        })
        val manager = AudioSearchManager.instance()
        manager.prepare(RuntimeEnvironment.getApplication())
        manager.addOnSearchCallbackListener(callback)
        awaitMain(20_000) { errors.isNotEmpty() && !manager.isRunning }

        // After switching to real audio, startSearch must work again on the same manager, and
        // errors must still hold only the one earlier failure.
        hear(0x40)
        manager.startSearch()
        awaitMain(20_000) { heard.isNotEmpty() }
        assertEquals(listOf("audioInitFailed"), errors)
    }

    @Test
    fun unknownSampleHandsOnNothing() {
        hear(0x10)
        val manager = AudioSearchManager.instance()
        // Seeding idPlaylist with 99 means the wait below ends only once the manager itself writes
        // -1.
        manager.idPlaylist = 99
        manager.prepare(RuntimeEnvironment.getApplication())
        manager.addOnSearchCallbackListener(callback)

        awaitMain(20_000) { manager.idPlaylist == -1 }
        assertEquals(emptyList<Pair<Int, Int>>(), heard)
        assertEquals(emptyList<String>(), errors)
    }
}
