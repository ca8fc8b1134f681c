/*
 * Hosts the categories tutorial screen. It gives the base fragment its presenter, its layout and
 * its tag, and it holds its own CategoriesAdapter.
 */
package com.renleria.tntclub.screens.loyalty.presentation.categories

import android.os.Bundle
import android.view.View
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.CategoriesAdapter

class CategoriesTutorialFragment : BaseFragment(), CategoriesTutorialView {

    /**
     * This must be assigned before getPresenter is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CategoriesTutorialPresenter

    private val adapter = CategoriesAdapter()

    override fun getPresenter(): FragmentPresenter<*> {
        return presenter
    }

    override fun getFragmentLayout(): Int {
        return R.layout.categories_tutorial_fragment
    }

    override fun getFragmentTag(): String {
        return fragmentTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val fragmentTag = "CategoriesTutorialFragment"

}
