/*
 * Shows the onboarding pager over a background image and forwards Next and Skip taps to
 * OnBoardingPresenter, which answers through moveItem and viewFinished. Pages come from
 * OnBoardingMapper, and Next passes the pager's current index and page count so the presenter can
 * tell when the last page is reached.
 */
package com.renleria.tntclub.onboarding.presentation

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.onboarding.R
import com.renleria.tntclub.onboarding.presentation.adapter.OnBoardingPagerAdapter
import com.renleria.tntclub.systemdata.ViewUtilsKt

import javax.inject.Inject

import kotlinx.android.synthetic.main.onboarding_main_fragment_layout.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnBoardingFragment : BaseFragmentKt(), OnBoardingView {

    @Inject
    lateinit var viewUtilsKt: ViewUtilsKt

    @Inject
    internal lateinit var mapper: OnBoardingMapper

    private lateinit var adapter: OnBoardingPagerAdapter

    /**
     * Dagger supplies this instance, and the presenter binder's providePresenter hands the same
     * field to Moxy, so it must be injected before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    internal lateinit var presenter: OnBoardingPresenter

    override val hasLoadingView: Boolean
        get() = false

    override val layoutId: Int
        get() = R.layout.onboarding_main_fragment_layout

    override val fragmentTag: String
        get() = OnBoardingFragment::class.java.name

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is decoded as a square the size of the longer screen side, so one size
        // covers both orientations.
        Glide.with(ivOnBoardingBackground)
            .load(R.drawable.splash_background)
            .override(
                Math.max(
                    viewUtilsKt.screenHeight,
                    viewUtilsKt.screenWidth
                )
            )
            .into(ivOnBoardingBackground)

        // The adapter is kept in a field so the Next listener can read its page count.
        adapter = OnBoardingPagerAdapter(mapper.getItems())

        vpContent.adapter = adapter

        tvNext.setOnClickListener {
            presenter.onNextClicked(
                currentItem = vpContent.currentItem,
                itemsCount = adapter.count
            )
        }
        tvSkip.setOnClickListener {
            presenter.onSkipClicked()
        }
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    override fun viewFinished() {
        activity?.finish()
    }

    override fun moveItem(position: Int) {
        vpContent.setCurrentItem(position)
    }
}
