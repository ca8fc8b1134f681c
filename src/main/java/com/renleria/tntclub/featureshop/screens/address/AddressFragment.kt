/*
 * Screen for entering an address in one of two modes, NEW or EDIT. newInstance stores the mode and
 * an optional id in the arguments, and the title and onViewCreated read them back from there.
 * onViewCreated passes both values to the presenter before attachView and routes the scroll view's
 * address callback to saveAddress. The presenter writes back through addAddress and
 * setEmptyErrorMessage. Back presses and dialog actions go to the presenter, which decides what
 * happens next.
 */
package com.renleria.tntclub.featureshop.screens.address

import android.os.Bundle
import android.view.View

import moxy.presenter.InjectPresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.address.customView.TntShopAddressNestedScrollView
import com.renleria.tntclub.featureshop.screens.address.interfaces.AddressView
import com.renleria.tntclub.featureshop.screens.address.presenters.AddressPresenter
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.systemdata.ResourceUtils

import javax.inject.Inject

class AddressFragment : BaseFragmentKt(), AddressView, DialogClickListener {


    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    @InjectPresenter
    lateinit var addressPresenter: AddressPresenter

    override val layoutId: Int get() {
        return R.layout.shop_address_fragment
    }

    override val hasLoadingView: Boolean get() {
        return true
    }

    override val fragmentTag: String get() {
        return AddressFragment::class.java.simpleName
    }

    override val title: String? get() {
        // The safe cast gives a null title when no "type" argument was set.
        val type = arguments?.getSerializable("type") as Type?
        return when (type) {
            Type.NEW -> resourceUtils.getString(R.string.newAddress)
            Type.EDIT -> resourceUtils.getString(R.string.editAddress)
            else -> null
        }
    }

    override fun injection() {
        injectStepFlow()
    }

    private var addressId: String? = null
    private var typeFragment = Type.NEW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        typeFragment = arguments?.getSerializable("type") as Type
        if (arguments != null) {
            // The id is read only when it is present, so addressId stays null for a missing id.
            if (arguments!!.getString("id") != null) {
                addressId = arguments!!.getString("id")
            }
        }
        // type and id are set before attachView so that both are in place by the time the
        // presenter gets its view.
        addressPresenter.type = typeFragment
        addressPresenter.id = addressId
        addressPresenter.attachView(this)
        view.findViewById<TntShopAddressNestedScrollView>(R.id.nsAddressFragment).addressListener = { address ->
            addressPresenter.saveAddress(address)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun addAddress(address: AddressModel) {
        // An address without an id is ignored and the form is left unchanged.
        if (address.id != null) {
            view!!.findViewById<TntShopAddressNestedScrollView>(R.id.nsAddressFragment).setAddress(address)
        }
    }

    override fun setEmptyErrorMessage(message: String) {
        view!!.findViewById<TntShopAddressNestedScrollView>(R.id.nsAddressFragment).errorEmptyMessage = message
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        addressPresenter.onDialogActionClicked(dialogTag, actionId, data)
    }

    /**
     * Returning true consumes the back press, and the presenter gets the form's current address to
     * decide whether to leave.
     */
    override fun onBackPressed(): Boolean {
        addressPresenter.tryExit(view!!.findViewById<TntShopAddressNestedScrollView>(R.id.nsAddressFragment).getAddress())
        return true
    }

    companion object {

        /**
         * The keys "type" and "id" must match the ones read by title and onViewCreated, and a null
         * id is stored as is.
         */
        fun newInstance(id: String?, type: Type): AddressFragment {
            val fragment = AddressFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
