package tech.galvatix.player.internal.feature.caption

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Wrapper that holds the HTTP data source factory used for captions.
 */
internal class CaptionsHttpDataSourceFactory(
    val factory: DefaultHttpDataSource.Factory
)
