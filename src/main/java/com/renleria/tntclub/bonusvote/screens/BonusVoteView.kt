/*
 * Declares the commands a bonus-vote presenter sends to its screen, on top of those inherited from
 * FragmentViewKt, and gives each one a Moxy strategy that decides whether it is replayed to views
 * attaching later.
 */
package com.renleria.tntclub.bonusvote.screens

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import com.renleria.tntclub.base.view.FragmentViewKt
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.entity.PostType

/**
 * A method here without its own annotation falls back to skipping, but each method below names its
 * strategy explicitly.
 */
@StateStrategyType(SkipStrategy::class)
interface BonusVoteView : FragmentViewKt {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initUI(posts: List<PostType>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollTo(pos: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openBarCodeScanner(barcodes: ArrayList<String>, dialogConfig: DialogConfig)

    @StateStrategyType(SkipStrategy::class)
    fun noAuthError()

    @StateStrategyType(SkipStrategy::class)
    fun showDialog(data: DialogConfig)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorDialog(cause: Throwable, doRetry: () -> Unit)
}
