/*
 * Renders the invite screen as a Moxy view, with InvitePresenter as the source of its data. The
 * presenter pushes a toolbar image and a list of posts through the InviteView methods. The
 * fragment shows these posts in one InviteAdapter, which is attached to the RecyclerView in
 * onViewCreated. Category clicks from product rows, the up button and dialog actions are all sent
 * back to the presenter. Dependencies are injected through injectStepFlow when injection() runs.
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.invite.adapters.InviteAdapter
import com.renleria.tntclub.featureshop.screens.invite.presenters.InvitePresenter
import com.renleria.tntclub.featureshop.screens.invite.views.InviteView
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.view.StatusBarHeight
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_invite.*
import kotlinx.android.synthetic.main.view_tnt_shop_collapsing_image_bar.*

class InviteFragment : BaseFragmentKt(), InviteView, DialogClickListener {

    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    @InjectPresenter
    lateinit var invitePresenter: InvitePresenter

    override val layoutId: Int = R.layout.fragment_invite

    override val hasLoadingView: Boolean = true
    override val fragmentTag: String = InviteFragment::class.java.simpleName

    // The lambda reads invitePresenter only when a row is clicked, so creating the adapter before
    // the lateinit presenter is bound does not touch it.
    private val inviteAdapter: InviteAdapter = InviteAdapter { id -> invitePresenter.onClickCategory(id) }

    override fun injection() {
        injectStepFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tscibInviteDetailBar.setUpButtonVisibility(View.VISIBLE)
        // The up button is found by id inside the collapsing bar and closes the screen through the
        // presenter.
        tscibInviteDetailBar.findViewById<ImageButton>(R.id.btnTntShopUp).setOnClickListener { invitePresenter.closeScreen() }

        rvInviteActivity.adapter = inviteAdapter
    }

    override fun setCollapsingToolbarImage(image: String) {
        imageLoader.byImageId(image).into(ivToolbarImage)
        // Setting the toolbar image also hides the price plate and pads the bar by the injected
        // status bar height.
        viewTntShopItemPricePlate.visibility = View.GONE
        tscibInviteDetailBar.updateWithStatusBarHeight(statusBarHeight.value)
    }

    override fun setPosts(posts: List<PostType>) {
        // The presenter's list is handed to the adapter's replace method as is.
        inviteAdapter.replace(posts)
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        // Dialog results are forwarded unchanged, including a null data payload.
        invitePresenter.onDialogActionClicked(dialogTag, actionId, data)
    }

    companion object {
        fun newInstance(): InviteFragment {
            return InviteFragment();
        }
    }
}
