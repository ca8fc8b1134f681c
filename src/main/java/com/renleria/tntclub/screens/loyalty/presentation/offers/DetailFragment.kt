/*
 * Shows the offers available under one offer id as a list, under a toolbar titled with the passed
 * name and with a search action. When the view is created, it sets up the toolbar and the list,
 * subscribes to the adapter's click streams and asks DetailPresenter to load the offers. The
 * presenter answers through showAvailableOffers or through the base error and loading views. A
 * click on an offer either opens its URL or starts OfferDetailActivity.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.loyalty.models.Offer
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailActivity
import com.renleria.tntclub.screens.loyalty.presentation.offer_detail.OfferDetailFragment
import com.renleria.tntclub.screens.loyalty.presentation.offers.adapter.DetailAdapter
import com.renleria.tntclub.screens.projects.presentation.ItemsDecorator
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import com.renleria.tntclub.utils.Henson
import com.renleria.tntclub.utils.TextUtils
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import io.reactivex.rxkotlin.subscribeBy

@FragmentWithArgs
class DetailFragment : BaseFragment(),
    DetailView, View.OnClickListener {

    /**
     * Holds the decimal text of a numeric id; it is parsed with toInt before each load and passed
     * unchanged to the search screen.
     */
    @Arg
    lateinit var offerId: String

    @Arg
    lateinit var name: String

    lateinit var openWebViewMovementMethod: OpenWebViewMovementMethod

    /**
     * None of the three non-argument lateinit fields is assigned here; onViewCreated reads all of
     * them, so they must be set before it runs.
     */
    lateinit var presenter: DetailPresenter

    lateinit var analytics: Analytics

    private val adapter = DetailAdapter()

    /**
     * Opens OfferDetailActivity with the item's URL, id and name as extras; it is kept as a lambda
     * so the item-info stream can call it.
     */
    private val startItemInfoFragment: (itemUrl: String, itemId: Int, itemName: String) -> Unit =
        { itemUrl, itemId, itemName ->
            val intent = Intent(context, OfferDetailActivity::class.java)
            intent.putExtra(OfferDetailFragment.ITEM_URL, itemUrl)
            intent.putExtra(OfferDetailFragment.ITEM_ID, itemId)
            intent.putExtra(OfferDetailFragment.ITEM_NAME, itemName)
            startActivity(intent)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
    }

    private fun initClickListeners() {
        // Each URL click opens the page and logs an event whose label joins the screen name and
        // the clicked id, so name "Food" and id 7 give "offer_Food_7".
        clickListeners.add(
            DetailAdapter.transitionToSiteListener()
                .subscribeBy(
                    onError = {
                        showError(it)
                    },
                    onNext = { (url, id) ->
                        openWebViewMovementMethod.onUrlClick(url, context)
                        analytics.sendEvent(Event("bonus", "executefromfeed","offer_${name}_${id}"))
                    }
                )
        )

        clickListeners.add(
            DetailAdapter.startItemInfoFragmentListener()
                .subscribeBy(
                    onError = {
                        showError(it)
                    },
                    onNext = { (itemUrl, itemId, itemName) ->
                        startItemInfoFragment(itemUrl, itemId, itemName)
                    }
                )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The search screen gets this fragment's offer id and a hint from string resources;
            // returning true marks the item handled, and other items fall through to false.
            R.id.material_search_view_action -> {
                startActivity(
                    Henson.with(context)
                        .gotoDetailSearchActivity()
                        .hintText(TextUtils.getString(R.string.loyalty_details_search_hint_text))
                        .offerId(offerId)
                        .build()
                )

                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making the toolbar the action bar lets the title come from the name argument; navigation
        // clicks reach onClick, which finishes the activity.
        getDetailActivity().setSupportActionBar(view.findViewById(com.renleria.tntclub.R.id.detailToolbar))
        view.findViewById<Toolbar>(com.renleria.tntclub.R.id.detailToolbar).setNavigationOnClickListener(this)
        getDetailActivity().supportActionBar?.title = name
        getDetailActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getDetailActivity().supportActionBar?.setDisplayShowHomeEnabled(true)
        view.findViewById<RecyclerView>(com.renleria.tntclub.R.id.detailRecyclerView).adapter = adapter

        view.findViewById<RecyclerView>(com.renleria.tntclub.R.id.detailRecyclerView).addItemDecoration(
            ItemsDecorator(16.toPx().toFloat())
        )

        initClickListeners()
        // toInt throws NumberFormatException if the argument is not an integer string.
        presenter.getAvailableOffers(offerId.toInt())
        analytics.sendScreen(Screen("bonus_categories_$name"))
    }

    override fun getPresenter(): FragmentPresenter<*> = presenter

    /**
     * The cast ties this fragment to DetailActivity; any other host throws ClassCastException.
     */
    private fun getDetailActivity() = (activity as DetailActivity)

    override fun getFragmentLayout(): Int = R.layout.new_loyalty_detail_fragment

    override fun getFragmentTag() = "DetailFragment"

    override fun hasErrorView(): Boolean = true

    override fun hasLoadingView(): Boolean = true

    override fun onClick(v: View?) {
        activity?.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates into the toolbar's own menu rather than the one passed in; view!! needs the
        // view to exist when the menu is built.
        inflater.inflate(
            R.menu.search_menu,
            view!!.findViewById<Toolbar>(com.renleria.tntclub.R.id.detailToolbar).menu
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onErrorViewReloadClick() {
        // Retrying from the error view repeats the same load with the same id.
        presenter.getAvailableOffers(offerId.toInt())
    }

    override fun showAvailableOffers(offers: List<Offer>) {
        adapter.replace(offers)
    }

    companion object {
        /**
         * These are the extra keys DetailActivity reads; it reads the id as an Int and the name as
         * a String.
         */
        val AVAILABLE_OFFERS_ID = "available offers id"
        val AVAILABLE_OFFERS_NAME = "available offers name"
    }
}
