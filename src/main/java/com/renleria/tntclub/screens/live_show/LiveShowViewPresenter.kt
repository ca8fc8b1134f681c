package com.renleria.tntclub.screens.live_show

import com.renleria.tntclub.base.CoroutineRunner
import com.renleria.tntclub.domain.config.models.PlayerType
import com.renleria.tntclub.domain.liveshow.GetLiveShowUseCase
import com.renleria.tntclub.domain.liveshow.GetPlayerHeightUseCase
import com.renleria.tntclub.domain.liveshow.GetPlayerTypeUseCase
import com.renleria.tntclub.domain.liveshow.GetUrlFromMenuItemUseCase
import com.renleria.tntclub.navigation.dialog.TntNavigator
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt

import moxy.MvpPresenter

/**
 * Picks the player of the live show from the config (uma or the embedded one) and starts the
 * broadcast in it once the screen is attached; the player is 16:9 across the screen width.
 */
class LiveShowViewPresenter(
    private val getPlayerTypeUseCase: GetPlayerTypeUseCase,
    private val getPlayerHeightUseCase: GetPlayerHeightUseCase,
    private val getUrlFromMenuItemUseCase: GetUrlFromMenuItemUseCase,
    private val getLiveShowUseCase: GetLiveShowUseCase,
    private val viewUtils: ViewUtilsKt,
    private val resourceUtils: ResourceUtils,
    private val coroutineRunner: CoroutineRunner
) : MvpPresenter<LiveShowView>() {

    lateinit var navigator: TntNavigator

    private var isPlaying = false

    override fun onFirstViewAttach() {
        play()
    }

    /** Selected again as a tab: starts the broadcast if it hasn't started yet. */
    fun onShown() {
        if (!isPlaying) play()
    }

    private fun play() {
        val view = attachedViews.firstOrNull() ?: return
        isPlaying = true
        val liveShow = getLiveShowUseCase.execute()
        when (liveShow.playerType ?: getPlayerTypeUseCase.execute()) {
            PlayerType.UMA -> view.playUma(liveShow.umaVideoUrl)
            PlayerType.RENRITEC -> view.playRenritec(liveShow.renritecVideoId)
        }
    }

    /** The player's height out of fullscreen. */
    fun onSetFullScreen(): Int = viewUtils.getScreenWidth() * 9 / 16

    fun getUrlFromMenuItem(url: String?): String = getUrlFromMenuItemUseCase.execute(url)
}
