/*
 * Shows one loyalty offer. The id, name and url arrive as fragment arguments. On view creation it
 * sets up the toolbar, asks the presenter to load the offer by id and reports the screen. The
 * presenter then calls showOfferDetail, which fills the views and links the button to the url. The
 * movement method, analytics and presenter are lateinit and must be set before onViewCreated runs.
 * The error view's reload repeats the same load.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offer_detail

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.loyalty.models.OfferDetail
import com.renleria.tntclub.screens.loyalty.presentation.offers.DotView
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import kotlinx.android.synthetic.main.new_loyalty_offer_detail_fragment.*

@FragmentWithArgs
class OfferDetailFragment : BaseFragment(), View.OnClickListener, OfferDetailView {

    @Arg
    lateinit var offerDetailId: String

    @Arg
    lateinit var name: String

    @Arg
    lateinit var url: String

    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    lateinit var analytics: Analytics

    lateinit var presenter: OfferDetailPresenter

    override fun getPresenter(): FragmentPresenter<*> {
        return presenter
    }

    override fun getFragmentLayout(): Int {
        return R.layout.new_loyalty_offer_detail_fragment
    }

    override fun getFragmentTag() = "OfferDetailFragment"

    override fun hasErrorView(): Boolean {
        return true
    }

    override fun hasLoadingView(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OfferDetailActivity).setSupportActionBar(itemToolbar)
        (activity as OfferDetailActivity).supportActionBar?.title = name
        itemToolbar.setNavigationOnClickListener(this)
        (activity as OfferDetailActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as OfferDetailActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // toInt throws on a non-numeric id. OfferDetailActivity builds the id from an Int, so it
        // parses.
        presenter.getOfferDetail(offerDetailId.toInt())

        // For name "Shop" and id "7" the screen is "bonus_offer_Shop+7".
        analytics.sendScreen(Screen("bonus_offer_$name+$offerDetailId"))
    }

    // The toolbar navigation icon is the only view that registers this listener, so a tap acts as
    // a back press.
    override fun onClick(v: View) {
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showOfferDetail(detail: OfferDetail) {
        Glide.with(this).load(detail.logo).into(offerDetailImageView)
        offerDetailName.text = detail.name
        offerDetailCashBach.text = detail.reward
        offerDetailServiceDescription.text = detail.service_description

        // The text after the last line break is not shown as a point
        detail.promo_description?.split("\n")?.dropLast(1)?.forEach {
            // For "a\nb\nc", DotViews are added for "a" and "b". context!! needs the fragment to
            // be attached.
            itemInfoLinearLayout.addView(DotView(context!!).apply { setText(it) })
        }

        offerDetailButton.setOnClickListener {
            analytics.sendEvent(Event("bonus", "executefromcard", "offer_${name}_$offerDetailId"))
            // The url comes from the fragment argument, not from the loaded detail.
            openWebViewMovementMethod.onUrlClick(url, context)
        }
        // The reward delay is put into the test_reward string resource.
        offerDetailReward.text = resources.getString(R.string.test_reward, detail.reward_delay)
    }

    override fun onErrorViewReloadClick() {
        presenter.getOfferDetail(offerDetailId.toInt())
    }

    companion object {
        /**
         * These are the intent extra keys that OfferDetailActivity reads.
         */
        val ITEM_ID = "item id"

        val ITEM_NAME = "item name"

        val ITEM_URL = "item url"
    }

}
