/*
 * Shows a screen for releasing a poster: a toolbar with a header image and a price sits above a
 * list of address items and actions. The presenter pushes state through the view methods, and the
 * fragment turns each call into an adapter update. Taps in the list go back to the presenter
 * through method references handed to the adapter. Both fragment arguments become named injection
 * bindings, so newInstance must set them before injection reads them.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import android.os.Bundle
import android.support.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageButton
import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.AddressViewModel
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.ActorId
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.adapters.ReleasePosterAdapter
import com.renleria.tntclub.featureshop.screens.posters.delegates.AddNewAddressViewModel
import com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter
import com.renleria.tntclub.featureshop.screens.posters.views.ReleasePosterView
import com.renleria.tntclub.featureshop.util.FragmentBackPressedCallback
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.view.StatusBarHeight
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_release_poster.*
import toothpick.config.Module

class ReleasePosterFragment : BaseFragmentKt(), ReleasePosterView,
    FragmentBackPressedCallback, DialogClickListener {
    @get:LayoutRes
    override val layoutId: Int = R.layout.fragment_release_poster
    override val hasLoadingView: Boolean = true
    override val fragmentTag: String = ReleasePosterFragment::class.java.simpleName
    /**
     * Set from newInstance's personId and bound under the ActorId name in additionalInjections.
     */
    private var actorId by FragmentArgument<Int>()
    private var projectId by FragmentArgument<Int>()

    /**
     * Lazy because the bound method references read presenter when the adapter is created, which
     * would throw while the lateinit field is still unset.
     */
    private val adapter by lazy { createReleasePosterAdapter() }

    /**
     * Reads both fragment arguments when the module is applied, binding projectId as PosterId and
     * actorId as ActorId.
     */
    override val additionalInjections: Module.() -> Unit = {
        bind(PrimitiveWrapper::class.java).withName(PosterId::class.java)
            .toInstance(PrimitiveWrapper(projectId))
        bind(PrimitiveWrapper::class.java).withName(ActorId::class.java).toInstance(PrimitiveWrapper(actorId))
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The Moxy binder's providePresenter returns this field, so the injected instance is the
     * presenter Moxy keeps and binds.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ReleasePosterPresenter

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    override fun injection() {
        injectStepFlow()
    }

    companion object {
        /**
         * personId is stored as actorId, and projectId is stored unchanged.
         */
        fun newInstance(projectId: Int, personId: Int) =
            ReleasePosterFragment().apply { this.actorId = personId; this.projectId = projectId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar up button goes through the same path as the system back press, ending in
        // presenter.back().
        toolbarTntShopReleasePosters.findViewById<ImageButton>(R.id.btnTntShopUp)
            .setOnClickListener { onBackPressed() }
        toolbarTntShopReleasePosters.setUpButtonVisibility(
            View.VISIBLE)
        toolbarTntShopReleasePosters.setPricePlateVisibility(
            View.VISIBLE)

        rvTntShopReleasePosters.layoutManager = LinearLayoutManager(context)
        // First use of the lazy adapter, so injection must have finished before the view is
        // created.
        rvTntShopReleasePosters.adapter = adapter
    }

    override fun loadData(cost: String, headerImageId: String, list: List<PostType>) {
        // The safe call skips setting the image if the toolbar view is null when the bitmap
        // callback runs.
        imageLoader.byImageId(headerImageId).getBitmap {
            toolbarTntShopReleasePosters
                ?.setImageBitmap(it)
        }

        toolbarTntShopReleasePosters.setPriceValue(cost)
        // Replaces the whole list with the presenter's items.
        adapter.replace(list)
        toolbarTntShopReleasePosters
            .updateWithStatusBarHeight(statusBarHeight.value)
    }

    override fun updateViewItem(viewModel: PostType) {
        adapter.change(viewModel)
    }

    /**
     * replace takes the new item first and the old one second, so here the add-new-address button
     * takes the removed address's place.
     */
    override fun removeAddress(
        mustAddButton: AddNewAddressViewModel, addressViewModel: AddressViewModel
    ) {
        adapter.replace(mustAddButton, addressViewModel)
    }

    override fun addAddress(mustRemoveButton: AddNewAddressViewModel, newAddress: AddressViewModel) {
        // The reverse of removeAddress: the new address takes the add-new button's place.
        adapter.replace(newAddress, mustRemoveButton)
    }

    override fun changeAddress(oldAddressViewModel: AddressViewModel, newAddress: AddressViewModel) {
        adapter.replace(newAddress, oldAddressViewModel)
    }

    /**
     * Returning true marks the press as handled, and the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.back()
        return true
    }

    private fun createReleasePosterAdapter() =
        ReleasePosterAdapter(
            presenter::addAddress, presenter::editAddress, presenter::removeAddress, presenter::tryRelease
        )

    /**
     * Forwards every dialog action to the presenter unchanged.
     */
    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
