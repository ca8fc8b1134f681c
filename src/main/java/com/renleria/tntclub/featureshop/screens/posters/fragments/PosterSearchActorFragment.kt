/*
 * Runs an actor search screen for one poster. Each change to the search field is sent to the
 * presenter as a new query, and the presenter hands back results through displayResults, which
 * pushes them into a PublishSubject the adapter observes. The poster id is set by newInstance as a
 * fragment argument and bound into the injection scope under the PosterId name. The back button
 * and a tap on the root view both call presenter.back(). The keyboard opens when the view is
 * created and is hidden when it is destroyed.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.addTextChangedListener
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.hideKeyBoard
import com.renleria.tntclub.common.showKeyBoard
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorSearchAdapter
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorSearchItemData
import com.renleria.tntclub.featureshop.screens.posters.presenters.ActorSearchPresenter
import com.renleria.tntclub.featureshop.screens.posters.views.ActorSearchView
import com.renleria.tntclub.featureshop.util.DividerItemDecoration
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.systemdata.ResourceUtils
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_poster_actor_search.*
import toothpick.config.Module

class PosterSearchActorFragment : BaseFragmentKt(), ActorSearchView {

    override val layoutId: Int = R.layout.fragment_poster_actor_search

    override val hasLoadingView: Boolean = false
    override val fragmentTag: String = PosterSearchActorFragment::class.java.simpleName

    @Inject lateinit var presenter: ActorSearchPresenter
    @Inject lateinit var resourceUtils: ResourceUtils

    /**
     * A PublishSubject replays nothing, so a list pushed before the adapter subscribes never
     * reaches it.
     */
    private val relay = PublishSubject.create<List<ActorSearchItemData>>()
    /**
     * Lazy, so presenter is read on first use, which must come after injection has filled it, or
     * the lateinit read throws; the bound reference keeps the presenter instance found at that
     * moment.
     */
    private val adapter: ActorSearchAdapter by lazy { ActorSearchAdapter(relay, presenter::goToRelease) }

    private var posterId: Int by FragmentArgument()

    // Makes the poster id available to the injection scope under the PosterId qualifier
    override val additionalInjections: Module.() -> Unit = {
        bind(PrimitiveWrapper::class.java).withName(PosterId::class.java).toInstance(PrimitiveWrapper<Int>(posterId))
    }

    override fun injection() {
        injectStepFlow()
    }

    /**
     * The binder's providePresenter calls this, so Moxy gets the injected instance instead of
     * building its own.
     */
    fun providePresenter(): ActorSearchPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            super.onCreateView(inflater, container, savedInstanceState)?.apply {
                setBackgroundColor(Color.TRANSPARENT)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTntShopSearchResults.adapter = adapter
        rvTntShopSearchResults.layoutManager = LinearLayoutManager(context)
        rvTntShopSearchResults.addItemDecoration(DividerItemDecoration())

        // On each change the clear button fades over 300 ms and the query is sent: typing "a"
        // gives alpha 1 and newQuery("a"), and erasing it gives alpha 0 and newQuery(""). A null
        // sequence skips both steps.
        etTntShopActorSearch.addTextChangedListener { sequence ->
            sequence?.let {
                ibTntShopActorSearchClear
                        .animate()
                        .setDuration(300)
                        .alpha(if (it.isNotEmpty()) 1f else 0f)
                        .start()
            }
            sequence?.let {
                presenter.newQuery(it.toString())
            }
        }
        etTntShopActorSearch.showKeyBoard()

        ibTntShopActorSearchBack.setOnClickListener {
            presenter.back()
        }

        ibTntShopActorSearchClear.setOnClickListener {
            // Clearing the Editable fires the text listener above, which fades the button out and
            // sends an empty query.
            etTntShopActorSearch.text.clear()
        }

        clTntShopActorSearchRoot.setOnClickListener {
            presenter.back()
        }
    }

    override fun onDestroyView() {
        // Runs before super so the view still exists when the keyboard is dismissed.
        view?.hideKeyBoard()
        super.onDestroyView()
    }

    override fun displayResults(results: List<ActorSearchItemData>) {
        relay.onNext(results)
    }

    override fun showEmptyView(whatNotFound: String) {
        // whatNotFound fills the search_invalid format string, and the result is parsed as HTML so
        // markup in the resource shows as styling.
        flTntShopActorSearchInvalideText.text = getSpannableFromHtml(resourceUtils.getString(R.string.search_invalid, whatNotFound))
        flTntShopActorSearchInvalide.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        flTntShopActorSearchInvalide.visibility = View.GONE
    }

    private fun getSpannableFromHtml(source: String): Spanned {
        // API 24 and above use the overload that takes flags; older releases only have the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source)

        }
    }

    companion object {
        fun newInstance(posterId: Int): PosterSearchActorFragment {
            return PosterSearchActorFragment().apply {
                // Assigns through the FragmentArgument delegate on a fresh instance, before any
                // lifecycle call reads posterId.
                this.posterId = posterId
            }
        }
    }
}
