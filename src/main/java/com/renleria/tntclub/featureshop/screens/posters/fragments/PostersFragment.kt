/*
 * Displays a list of poster entries in a recycler view, with a toolbar holding a title, an image
 * and an up button, driven by the injected presenter through the view interface. Injection fills
 * the presenter, the status bar height and the image loader. View creation wires the up button and
 * the adapter. The presenter then calls showData and setLoading. Dialog button events are
 * forwarded back to the presenter.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageButton

import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.posters.adapters.PosterAdapter
import com.renleria.tntclub.featureshop.screens.posters.presenters.PostersPresenter
import com.renleria.tntclub.featureshop.screens.posters.views.PostersView
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.view.StatusBarHeight
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_posters.*

class PostersFragment : BaseFragmentKt(), PostersView, DialogClickListener  {

    override val layoutId: Int = R.layout.fragment_posters
    override val hasLoadingView: Boolean = true

    companion object {

        fun newInstance(): PostersFragment {
            return PostersFragment()
        }
    }

    @Inject
    lateinit var presenter: PostersPresenter

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    @Inject
    lateinit var imageLoader: ImageLoader

    // The adapter is built lazily on first access in onViewCreated, by which time injection has
    // set the presenter. The adapter's callback is bound to goToActors on that presenter.
    private val adapter: PosterAdapter by lazy { PosterAdapter(presenter::goToActors) }

    // The injection helper must fill every @Inject field before the adapter, the Moxy binder or
    // onViewCreated read them.
    override fun injection() {
        injectStepFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The tag evaluates to "PostersFragment".
    override val fragmentTag: String  = PostersFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The up button is bound to the presenter available at view creation
        val presenter = presenter
        toolbarTntShopPosters.findViewById<ImageButton>(R.id.btnTntShopUp).setOnClickListener { presenter.back() }
        toolbarTntShopPosters.setUpButtonVisibility(View.VISIBLE)
        rvTntShopPosters.layoutManager = LinearLayoutManager(context)
        // First access here creates the lazy adapter.
        rvTntShopPosters.adapter = adapter
    }

    override fun showData(imageId: String, data: List<PostType>) {
        adapter.replace(data)
        // The title comes from the first element that is a TitleViewModel. If there is none, the
        // toolbar keeps its previous title.
        data.firstOrNull{ it is TitleViewModel }?.let {
            toolbarTntShopPosters.setTitle((it as TitleViewModel).title)
        }

        imageLoader.byImageId(imageId).getBitmap {
            // The bitmap arrives later in a callback, so a safe call guards against the view
            // having been destroyed by then.
            toolbarTntShopPosters?.setImageBitmap(it)
        }
        // The toolbar height is adjusted for the status bar on every data update.
        toolbarTntShopPosters.updateWithStatusBarHeight(statusBarHeight.value)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        // Passes the tag, the action id and the data through unchanged.
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }
}
