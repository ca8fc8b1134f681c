/*
 * Turns each incoming string into an Observable that emits it pixelUpdateCount times from the feed
 * config, for use in flat-mapping.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.domain.config.models.Config

import io.reactivex.Observable
import io.reactivex.functions.Function

class PixelUpdateRepeater(val config: Config?) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        return Observable.just(p1 as String).repeat(config!!.feed.pixelUpdateCount.toLong())
    }
}
