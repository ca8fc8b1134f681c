/*
 * Declares the source that the live-show use cases read: the embed page prefix, the LiveShow and
 * the PlayerType, each returned as a non-null value.
 */
package com.renleria.tntclub.domain.liveshow

import com.renleria.tntclub.domain.config.models.LiveShow
import com.renleria.tntclub.domain.config.models.PlayerType

interface LiveShowRepository {

    fun getEmbedPage(): String

    fun getLiveShow(): LiveShow

    fun getPlayerType(): PlayerType

}
