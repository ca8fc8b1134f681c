/*
 * Shows the coupons screen driven by an injected CouponsPresenter. The presenter sends content
 * through loadScreen, which loads the header bitmap into the top bar and gives the items to the
 * list adapter. List clicks go back through presenter::onGroupClick, and dialog actions go back
 * through onDialogActionClicked. The presenter must be injected before onViewCreated runs, because
 * that method reads it directly and is the first to touch the lazy adapter, which captures it.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageButton

import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.adapters.MainProductsAdapter
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsView
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.view.StatusBarHeight
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupons.*

class CouponsFragment : BaseFragmentKt(), CouponsView, DialogClickListener {

    companion object {
        fun newInstance(): CouponsFragment {
            return CouponsFragment()
        }
    }

    @Inject
    lateinit var presenter: CouponsPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    // The adapter is built on first access, which happens in onViewCreated. The bound reference
    // presenter::onGroupClick fixes the presenter instance held at that moment, so a later
    // reassignment of presenter does not reach the adapter.
    private val adapter: MainProductsAdapter by lazy {
        MainProductsAdapter(
                presenter::onGroupClick
        )
    }

    override val fragmentTag: String = CouponsFragment::class.java.simpleName

    override val hasLoadingView: Boolean
        get() = false
    override val layoutId: Int
        get() = R.layout.fragment_coupons

    override fun injection() {
        injectStepFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The up button keeps the presenter that is set when the view is created
        val couponsPresenter = presenter
        // The up button sits inside the bar's own layout, so it is looked up by id there and wired
        // to the presenter's back().
        tscibCouponsBar
                .findViewById<ImageButton>(R.id.btnTntShopUp)
                .setOnClickListener { couponsPresenter.back() }

        tscibCouponsBar
                .setUpButtonVisibility(View.VISIBLE)

        rvCouponsList.layoutManager = LinearLayoutManager(context)
        rvCouponsList.adapter = adapter
    }

    override fun loadScreen(headerImageId: String, list: List<PostType>) {
        // The bitmap arrives later in a callback, and the ?. skips setting it when the bar lookup
        // yields null at that time.
        imageLoader.byImageId(headerImageId).getBitmap {
            tscibCouponsBar?.setImageBitmap(it)
        }

        adapter.replace(list)

        tscibCouponsBar
                .updateWithStatusBarHeight(statusBarHeight.value)
    }

    // Dialog actions are not handled here; the tag, action id and data are passed to the presenter
    // unchanged.
    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }

}
