package com.renleria.tntclub.screens.secret_feed_promo.presentation

import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragment

import io.reactivex.functions.Function

// classId 0 looks up a feed model by position; any other id forwards entered code text.
class FeedSecretPresenterLambda4(val target: Any?, val classId: Int) : Function<Any?, Any?> {
    override fun apply(p1: Any?): Any? {
        when (classId) {
            0 -> {
                p1 as Int
                // The index must lie within feedViewModels; an out-of-range position throws.
                return (target as FeedSecretPresenter).feedViewModels[p1]
            }
            else -> {
                p1 as CharSequence
                (target as EnterCodeStageFragment).onCodeChanged(p1)
                // Returns the same text so later operators still receive it.
                return p1
            }
        }
    }
}
