package com.renleria.tntclub.screens.megafon

import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import io.reactivex.subjects.PublishSubject

/**
 * What the music stream service tells the music screen: the song it plays and whether it plays.
 */
object Subscriptions {
    val PLAYER_BEHAVIOR: PublishSubject<PostMusicItem> = PublishSubject.create()
}
