/*
 * Bundles a callback Handler, two listeners and three ExoPlayer data source factories into one
 * parameter object.
 */
package tech.galvatix.player.internal.feature.playback.content

import android.os.Handler
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory

/**
 * Only defaultDataSourceFactory is a var, so it alone can be replaced after construction; every
 * other reference stays fixed.
 */
internal class ContentParams(
    val callbackHandler: Handler,
    val trackChangeListener: TrackChangeListener,
    val httpDataSourceFactory: DefaultHttpDataSource.Factory,
    var defaultDataSourceFactory: DefaultDataSourceFactory,
    val captionErrorLoadListener: CaptionErrorLoadListener,
    val captionsHttpDataSourceFactory: CaptionsHttpDataSourceFactory
)
