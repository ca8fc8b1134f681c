/*
 * Shows one shop order's details: the order id given to newInstance is bound into the dependency
 * scope as a named PrimitiveWrapper, so the injected ShopOrderDetailsPresenter can read it. Once
 * the view exists, the toolbar becomes the activity's action bar with up navigation and the list
 * gets its adapter. The presenter then pushes the title and rows through loadScreenInfo. Dialog
 * button clicks go back to the presenter.
 */
package com.renleria.tntclub.featureshop.screens.cabinet.fragments

import android.os.Bundle
import android.support.v4.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import android.view.View

import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.OrderId
import com.renleria.tntclub.featureshop.screens.cabinet.adapters.ShopOrderDetailsAdapter
import com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter
import com.renleria.tntclub.featureshop.screens.cabinet.views.ShopOrderDetailsView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import kotlinx.android.synthetic.main.fragment_order_details.*
import toothpick.config.Module

class ShopOrderDetailsFragment : BaseFragmentKt(), ShopOrderDetailsView, DialogClickListener {

    companion object {
        /**
         * The id is assigned through the delegated property when the fragment is created, before
         * any injection can read it in additionalInjections.
         */
        fun newInstance(orderId: Int) = ShopOrderDetailsFragment().apply {
            this.orderId = orderId
        }
    }

    override val layoutId = R.layout.fragment_order_details

    override val hasLoadingView = false

    override val fragmentTag: String = ShopOrderDetailsFragment::class.java.simpleName

    /**
     * Read by additionalInjections, so it has to be set through newInstance before the fragment's
     * injection runs.
     */
    private var orderId: Int by FragmentArgument()

    /**
     * Wraps the id in PrimitiveWrapper and names the binding with OrderId, so a dependency that
     * asks for that named PrimitiveWrapper gets this fragment's order id.
     */
    override val additionalInjections: Module.() -> Unit = {
        bind(PrimitiveWrapper::class.java).withName(OrderId::class.java).toInstance(PrimitiveWrapper(orderId))
    }

    @InjectPresenter
    lateinit var presenter: ShopOrderDetailsPresenter

    /**
     * Lazy, so one adapter instance serves the fragment; onViewCreated attaches it to the list
     * each time the view is built.
     */
    private val adapter: ShopOrderDetailsAdapter by lazy {
        ShopOrderDetailsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(tbShopOrderDetailsBar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            // Both calls only run when the host is an AppCompatActivity with an action bar;
            // otherwise the safe calls skip them.
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The navigation icon triggers the host's back handling; nothing happens if the fragment
        // is detached.
        tbShopOrderDetailsBar.setNavigationOnClickListener { activity?.onBackPressed() }

        ViewCompat.setElevation(tbShopOrderDetailsBar, resources.getDimension(R.dimen.tntshop_elevation))

        rvShopOrderDetailsList.adapter = adapter
    }

    /**
     * Called through ShopOrderDetailsView; every call replaces all rows in the adapter instead of
     * appending to them.
     */
    override fun loadScreenInfo(title: String, list: List<PostType>) {
        tbShopOrderDetailsBar.title = title
        adapter.replace(list)
    }

    /**
     * Forwards the dialog tag, action and payload to the presenter unchanged.
     */
    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }
}
