/*
 * View contract for the market screen that declares nothing beyond FragmentView.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import com.renleria.tntclub.base.view.FragmentView

interface CategoriesMarketView : FragmentView
