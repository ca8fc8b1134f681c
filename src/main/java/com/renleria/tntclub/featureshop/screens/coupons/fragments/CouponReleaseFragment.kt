/*
 * Shows the coupon list for one group under a header bar with an image and a price, and passes
 * user actions to CouponReleasePresenter. The group id given to newInstance is bound into the
 * injection scope as a named PrimitiveWrapper, so the presenter can read it. The presenter fills
 * the screen through loadScreenInfo and changes single rows through updatePost. Taps on a row call
 * presenter.tryRelease, and the up button, system back and dialog actions are all passed to the
 * presenter.
 */
package com.renleria.tntclub.featureshop.screens.coupons.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageButton
import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.GroupId
import com.renleria.tntclub.featureshop.screens.coupons.adapters.CouponReleaseAdapter
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter
import com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleaseView
import com.renleria.tntclub.featureshop.util.FragmentBackPressedCallback
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.view.StatusBarHeight
import kotlinx.android.synthetic.main.fragment_coupons.*
import toothpick.config.Module
import javax.inject.Inject

class CouponReleaseFragment : BaseFragmentKt(),
        CouponReleaseView,
        FragmentBackPressedCallback,
        DialogClickListener {

    override val layoutId: Int = R.layout.fragment_coupons

    override val hasLoadingView: Boolean = true

    override val fragmentTag = CouponReleaseFragment::class.java.simpleName

    /**
     * Built on first use, after injection, so the bound reference presenter::tryRelease captures
     * the injected presenter instance.
     */
    private val adapter: CouponReleaseAdapter by lazy {
        CouponReleaseAdapter(presenter::tryRelease)
    }

    /**
     * Set only in newInstance, and read by additionalInjections, so it must hold a value before
     * injection runs.
     */
    private var groupId by FragmentArgument<Int>()

    // Makes the group id available for injection as a named PrimitiveWrapper.
    override val additionalInjections: Module.() -> Unit = {
        bind(PrimitiveWrapper::class.java)
                .withName(GroupId::class.java)
                .toInstance(PrimitiveWrapper(groupId))
    }

    /**
     * Filled by injection and handed to Moxy by the presenters binder, so injection has to happen
     * before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CouponReleasePresenter

    override fun injection() {
        injectStepFlow()
    }

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy so the click lambda keeps the same presenter instance that existed at
        // setup.
        val presenter = presenter
        // The up button and onBackPressed both go through presenter.back, so back navigation is
        // decided in one place.
        tscibCouponsBar.findViewById<ImageButton>(R.id.btnTntShopUp).setOnClickListener {
            presenter.back()
        }

        tscibCouponsBar.setUpButtonVisibility(View.VISIBLE)
        tscibCouponsBar.setPricePlateVisibility(View.VISIBLE)

        rvCouponsList.layoutManager = LinearLayoutManager(context)
        rvCouponsList.adapter = adapter

    }

    override fun loadScreenInfo(headerImageId: String, cost: String, list: List<PostType>) {
        // The bitmap arrives in a callback, and the safe call skips the update if the bar is gone
        // by then.
        imageLoader.byImageId(headerImageId).getBitmap {
            tscibCouponsBar?.setImageBitmap(it)
        }
        tscibCouponsBar.setPriceValue(cost)
        // Replaces the whole list, while updatePost changes one row.
        adapter.replace(list)

        // Applied after the image, price and list are set.
        tscibCouponsBar.updateWithStatusBarHeight(statusBarHeight.value)
    }

    override fun updatePost(buttonViewModel: PostType) {
        adapter.change(buttonViewModel)
    }

    override fun onBackPressed(): Boolean {
        presenter.back()
        // Returning true marks the back press as handled, and the presenter decides where to go.
        return true
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }

    companion object {
        /**
         * Use this factory so groupId is set before the fragment is injected.
         */
        fun newInstance(groupId: Int): CouponReleaseFragment {
            val fragment = CouponReleaseFragment()
            fragment.groupId = groupId
            return fragment
        }
    }

}
