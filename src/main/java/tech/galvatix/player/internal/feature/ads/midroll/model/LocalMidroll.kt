package tech.galvatix.player.internal.feature.ads.midroll.model

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Класс, который содержит рекламу и ее параметры, которая проиграна в локальном сценарии.
 * На основе поля [isSended] и [isNeedPlaying] плеер понимает, можно ли включить/отправить событие с рекламой.
 */
internal data class LocalMidroll(
    val advert: Advert? = null,
    var isSended: Boolean,
    var isNeedPlaying: Boolean,
    val startTime: Double,
    val showNavigation: Boolean = true,
)
