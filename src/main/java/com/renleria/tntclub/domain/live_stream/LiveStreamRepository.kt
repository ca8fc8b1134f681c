/*
 * Declares the two reads of live broadcasts: the whole list with its header, and a single
 * broadcast by its id, each emitted through an Observable.
 */
package com.renleria.tntclub.domain.live_stream

import com.renleria.tntclub.domain.live_stream.models.LiveStreamListResponse
import com.renleria.tntclub.domain.live_stream.models.LiveStreamListVideo
import io.reactivex.Observable

/** Live broadcasts of the channel. */
interface LiveStreamRepository {
    fun getListResponse(): Observable<LiveStreamListResponse>
    fun getVideo(id: String): Observable<LiveStreamListVideo>
}
