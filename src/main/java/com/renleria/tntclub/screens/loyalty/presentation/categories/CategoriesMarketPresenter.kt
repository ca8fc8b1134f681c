/*
 * Presenter for the market screen that adds no members to FragmentPresenter.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.base.presenter.FragmentPresenter

class CategoriesMarketPresenter : FragmentPresenter<CategoriesMarketView>()
