/*
 * Declares a feed view contract that restates FeedView's context, fragment and presenter accessors
 * with concrete non-null return types.
 */
package com.renleria.tntclub.screens.secret_feed_promo.presentation

import android.content.Context

import androidx.fragment.app.Fragment

import com.renleria.tntclub.base.presenter.BasePresenter
import com.renleria.tntclub.screens.feed.FeedView

interface SecretFeedView : FeedView {
    override fun getContext(): Context
    override fun getFragment(): Fragment
    override fun getPresenter(): BasePresenter<*>
}
