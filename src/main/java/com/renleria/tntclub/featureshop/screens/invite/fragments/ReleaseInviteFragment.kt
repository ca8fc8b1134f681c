/*
 * Shows a release invite screen as a list of posts under a collapsing toolbar image with a price
 * plate, acting as the view for ReleaseInvitePresenter. The presenter pushes the full post list,
 * single post updates and the toolbar image and price into the fragment. The adapter sends date
 * selection, increment and decrement checks and buy clicks back to presenter methods. The group id
 * reaches the dependency module through additionalInjections. The up button and back press both
 * end in presenter.exit().
 */
package com.renleria.tntclub.featureshop.screens.invite.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.ShopFIOValidator
import com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.GroupId
import com.renleria.tntclub.featureshop.screens.invite.adapters.ReleaseInviteAdapter
import com.renleria.tntclub.featureshop.screens.invite.presenters.ReleaseInvitePresenter
import com.renleria.tntclub.featureshop.screens.invite.views.ReleaseInviteView
import com.renleria.tntclub.featureshop.util.FragmentBackPressedCallback
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.view.StatusBarHeight

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_release_invite.*
import kotlinx.android.synthetic.main.view_tnt_shop_collapsing_image_bar.*

import toothpick.config.Module

class ReleaseInviteFragment : BaseFragmentKt(), ReleaseInviteView, DialogClickListener, FragmentBackPressedCallback {

    companion object {
        /**
         * Creating the fragment through this factory is what sets groupId, which
         * additionalInjections later reads when building the module.
         */
        fun newInstance(groupId: Int) = ReleaseInviteFragment()
                .apply {
                    this.groupId = groupId
                }
    }

    override val layoutId: Int = R.layout.fragment_release_invite

    override val hasLoadingView: Boolean = true

    override val fragmentTag: String = ReleaseInviteFragment::class.java.simpleName

    /**
     * Binds groupId, wrapped in PrimitiveWrapper, under the GroupId name. StringValidator requests
     * qualified by ShopFioValidatorQualifier resolve to one shared ShopFIOValidator instance
     * within this scope.
     */
    override val additionalInjections: (Module) -> Unit = { module ->
        module.apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(GroupId::class.java)
                    .toInstance(PrimitiveWrapper(groupId))
            bind(StringValidator::class.java).withName(ShopFioValidatorQualifier::class.java).to(ShopFIOValidator::class.java).singleton()
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    @InjectPresenter
    lateinit var presenter: ReleaseInvitePresenter

    private var groupId by FragmentArgument<Int>()

    @Inject
    lateinit var statusBarHeight: StatusBarHeight

    override fun injection() {
        injectStepFlow()
    }

    /**
     * Lazy, so the presenter references are taken on first use in onViewCreated rather than at
     * construction, when the lateinit presenter is not yet set.
     */
    private val inviteAdapter by lazy {
        ReleaseInviteAdapter(presenter::onDateSelected, presenter::isIncrementButtonClickedPossibly,
                presenter::isDecrementButtonClickedPossibly, presenter::onBuyInviteButtonClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvInviteDetailActivity.adapter = inviteAdapter
        // The up button and onBackPressed both route to presenter.exit(), so leaving the screen is
        // handled in one place.
        tscibInviteDetailBar.findViewById<ImageButton>(R.id.btnTntShopUp).setOnClickListener { presenter.exit() }
        tscibInviteDetailBar.setUpButtonVisibility(View.VISIBLE)
        tscibInviteDetailBar.setPricePlateVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first; the Boolean it returns is discarded here.
        presenter.isIncrementButtonClickedPossibly()
    }

    override fun setCollapsingToolbarImage(image: String, price: String) {
        imageLoader.byImageId(image)
                .into(ivToolbarImage)
        viewTntShopItemPricePlate.visibility = View.VISIBLE
        viewTntShopItemPricePlate.setPriceValue(price)
        // Adjusts the bar for the status bar inset each time a new image and price are set.
        tscibInviteDetailBar.updateWithStatusBarHeight(statusBarHeight.value)
    }

    override fun setPosts(posts: List<PostType>) {
        // replace takes a whole new list, while updatePost below changes a single entry in the
        // current one.
        inviteAdapter.replace(posts)
    }

    override fun updatePost(postType: PostType) {
        inviteAdapter.change(postType)
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }

    override fun onBackPressed(): Boolean {
        presenter.exit()
        // Returns true in every case, after handing navigation to the presenter.
        return true
    }
}
