package tech.galvatix.player

import android.media.MediaCodecInfo
import android.media.MediaFormat
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubserver.StubServer
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerFragment
import testing.awaitMain

/**
 * The player SDK as an app hosts it: an UmaPlayerFragment in an activity, talking to the
 * stand-in video platform. [events] records every player event with its bundle.
 */
class PlayerHost(config: UmaConfig = UmaConfig.Builder().setPlayWhenReady(false).build(), components: List<Component> = emptyList()) {

    init {
        StubServer.start()
        StubServer.reset()
        addAacDecoder()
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

    fun has(event: Int) = events.any { it.first == event }

    /** Runs the main looper until the player's state has [flag]. */
    fun awaitState(flag: Int, timeoutMs: Long = 10_000) = awaitMain(timeoutMs) { controller.state.get(flag) }

    /** The paths the stand-in server was asked for, oldest first. */
    fun requestedPaths(): List<String> = StubServer.router.received.map { it.requestUrl!!.encodedPath }

    companion object {
        val ALL_EVENTS = (0..40).toList().toIntArray()

        /**
         * The device's AAC decoder, as Robolectric's MediaCodec offers it: each access unit of the
         * stand-in's segments comes out as 1024 silent 16-bit samples.
         */
        fun addAacDecoder() {
            val name = "p9.aac.decoder"
            val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setProfileLevels(
                        arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC })
                    ).build()
                ).build()
            )
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64, 2048) { input, output ->
                input.position(input.limit())
                output.put(ByteArray(2048))
            })
        }
    }
}
