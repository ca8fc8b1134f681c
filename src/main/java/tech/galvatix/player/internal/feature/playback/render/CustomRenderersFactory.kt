/*
 * Builds ExoPlayer's video renderers. CustomVideoRenderer takes the place of the default
 * MediaCodec renderer. The VP9 and AV1 extension renderers are then added through reflection, so
 * the build works whether or not those libraries are bundled. The extension renderer mode decides
 * whether the extensions are skipped, placed after the custom renderer or placed ahead of it, and
 * ExoPlayer tries renderers in list order.
 */
package tech.galvatix.player.internal.feature.playback.render

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoRendererEventListener

class CustomRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

  @Suppress("LongParameterList")
  override fun buildVideoRenderers(
    context: Context,
    extensionRendererMode: @ExtensionRendererMode Int,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    allowedVideoJoiningTimeMs: Long,
    out: ArrayList<Renderer>
  ) {
    // default implementation: CustomVideoRenderer will be added
    out.add(
      CustomVideoRenderer(
        context, mediaCodecSelector, allowedVideoJoiningTimeMs,
        enableDecoderFallback, eventHandler, eventListener, MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
      )
    )

    // With extensions off, the custom renderer is the only video renderer added.
    if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
      return
    }
    // Example: if out started empty, size is now 1. ON keeps index 1, so extensions follow the
    // custom renderer, while PREFER lowers it to 0, so they are inserted before it.
    var extensionRendererIndex = out.size
    if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
      extensionRendererIndex--
    }

    try {
      val libvpxVideoRendererClass = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer")
      // The lookup needs an exact (long, Handler, VideoRendererEventListener, int) public
      // constructor; a mismatch throws NoSuchMethodException, which the generic catch turns into a
      // RuntimeException.
      val constructor = libvpxVideoRendererClass.getConstructor(
        java.lang.Long.TYPE,
        Handler::class.java,
        VideoRendererEventListener::class.java,
        Integer.TYPE
      )
      val renderer = constructor.newInstance(
        allowedVideoJoiningTimeMs,
        eventHandler,
        eventListener,
        MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
      )
      // The post-increment lets the AV1 renderer be inserted directly after VP9, keeping VP9 ahead
      // of AV1 in both modes.
      out.add(extensionRendererIndex++, renderer as Renderer)
      Log.i(TAG, "Loaded LibvpxVideoRenderer.")
    } catch (e: ClassNotFoundException) {
      // Expected if the app was built without the extension.
    } catch (e: Exception) {
      // The extension is present, but instantiation failed.
      throw RuntimeException("Error instantiating VP9 extension", e)
    }

    try {
      val libgav1VideoRendererClass =
        Class.forName("com.google.android.exoplayer2.ext.av1.Libgav1VideoRenderer")
      val constructor = libgav1VideoRendererClass.getConstructor(
        java.lang.Long.TYPE,
        Handler::class.java,
        VideoRendererEventListener::class.java,
        Integer.TYPE
      )
      val renderer = constructor.newInstance(
        allowedVideoJoiningTimeMs,
        eventHandler,
        eventListener,
        MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
      )
      out.add(extensionRendererIndex++, renderer as Renderer)
      Log.i(TAG, "Loaded Libgav1VideoRenderer.")
    } catch (e: ClassNotFoundException) {
    } catch (e: Exception) {
      // Same handling as VP9: a missing class is ignored and any other failure aborts renderer
      // building.
      throw RuntimeException("Error instantiating AV1 extension", e)
    }
  }

  companion object {
    /**
     * Passed to every video renderer here as the number of dropped frames that triggers a
     * dropped-frames report to the event listener.
     */
    private const val MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY = 50
    const val TAG = "CustomRenderersFactory"
  }
}
