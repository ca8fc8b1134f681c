package tech.galvatix.player

import android.media.MediaCodecInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.media.MediaFormat
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubserver.StubServer
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerState
import tech.galvatix.player.pub.view.UmaPlayerFragment
import testing.awaitMain
import java.time.Duration

/**
 * The player SDK as an app hosts it: an UmaPlayerFragment in an activity, talking to the
 * stand-in video platform. [events] records every player event with its bundle.
 */
class PlayerHost(config: UmaConfig = UmaConfig.Builder().setPlayWhenReady(false).build(), components: List<Component> = emptyList()) {

    init {
        start()
    }

    val activityController: ActivityController<FragmentActivity> =
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
    val activity: FragmentActivity = activityController.get()
    val fragment: UmaPlayerFragment = UmaPlayerFragment.newInstance(config, components)

    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    val controller: PlayerController = fragment.playerController

    val events = mutableListOf<Pair<Int, EventBundle?>>()

    init {
        controller.subscribe({ event, data -> events += event to data }, *ALL_EVENTS)
    }

    /** Releases the player and destroys the activity, as leaving the screen does. */
    fun close() {
        controller.release()
        activityController.pause().stop().destroy()
    }

    fun has(event: Int) = events.any { it.first == event }

    fun await(timeoutMs: Long = 10_000, stepMs: Long = 10, condition: () -> Boolean) = awaitPlayer(timeoutMs, stepMs, condition)

    /** Runs the player until its state has [flag]. */
    fun awaitState(flag: Int, timeoutMs: Long = 10_000) = await(timeoutMs) { controller.state.get(flag) }

    /** Loads the platform's content [id] and runs the player until it is ready. */
    fun load(id: String = "player-clip") = apply {
        controller.load(UmaInputContent(id))
        awaitState(UmaPlayerState.READY)
    }

    /** The first view of type [T] in the player. */
    inline fun <reified T : View> find(): T = fragment.requireView().all().filterIsInstance<T>().first()

    fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

    /** The paths the stand-in server was asked for, oldest first. */
    fun requestedPaths(): List<String> = StubServer.router.received.map { it.requestUrl!!.encodedPath }

    companion object {
        val ALL_EVENTS = (0..40).toList().toIntArray()

        /** Starts the stand-in platform afresh and gives the device its decoders. */
        fun start() {
            StubServer.start()
            StubServer.reset()
            addDecoders()
        }

        /**
         * The device's decoders for the stand-in's segments, as Robolectric's MediaCodec offers
         * them: each AAC access unit comes out as 1024 silent 16-bit samples, each H.264 one as
         * an empty 16x16 frame.
         */
        fun addDecoders() {
            // ExoPlayer keeps the decoders it found across tests: earlier players may have found none.
            MediaCodecUtil.clearDecoderInfoCache()
            addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, 2048, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, 384, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline)
        }

        private fun addDecoder(mime: String, outputSize: Int, profile: Int) {
            val name = "player.decoder.$mime"
            val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
            val profileLevel = MediaCodecInfo.CodecProfileLevel().also { it.profile = profile; it.level = 0x2000 }
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setProfileLevels(arrayOf(profileLevel))
                        .apply { if (mime.startsWith("video")) setColorFormats(intArrayOf(0x7F420888)) }.build()
                ).build()
            )
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64, outputSize) { input, output ->
                input.position(input.limit())
                output.put(ByteArray(outputSize))
            })
        }
    }
}

/**
 * Runs the main looper until [condition] holds, moving Robolectric's clock on [stepMs] a turn: the
 * player's own thread schedules its work by that clock.
 */
fun awaitPlayer(timeoutMs: Long = 10_000, stepMs: Long = 10, condition: () -> Boolean) = awaitMain(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
    condition()
}

/** A test of the player: it hosts players through [host] and closes them when it ends. */
abstract class PlayerTest {

    private val hosts = mutableListOf<PlayerHost>()

    fun host(config: UmaConfig = UmaConfig.Builder().setPlayWhenReady(false).build()) = PlayerHost(config).also { hosts += it }

    @After
    fun closeHosts() = hosts.forEach { it.close() }
}
