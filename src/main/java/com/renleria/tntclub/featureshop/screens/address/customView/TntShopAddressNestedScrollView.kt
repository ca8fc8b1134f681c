/*
 * Provides a scrollable address form that inflates view_shop_edit_address into itself and converts
 * its fields to and from an AddressModel. setAddress fills the fields and keeps the model's id,
 * and getAddress reads them back, turning blank text into null. The save button first runs the
 * required-field check and only then hands the built model to addressListener. The house,
 * apartment and building fields accept only letters and digits.
 */
package com.renleria.tntclub.featureshop.screens.address.customView

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import androidx.core.widget.NestedScrollView
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.featureshop.R
import kotlinx.android.synthetic.main.view_shop_edit_address.view.*

class TntShopAddressNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // Receives the model after a valid save; while it is null, a save click only validates.
    var addressListener: ((AddressModel) -> Unit)? = null

    // getter renamed so it does not clash with View.getId()
    @get:JvmName("getId_2")
    var id: Int? = null
    // While this is blank, the fill_in_the_field string resource is shown instead; when set, it
    // replaces that message for every required field.
    var errorEmptyMessage: String = ""

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the layout's views as children of this scroll view, and the
        // synthetic field references below rely on that.
        inflater.inflate(R.layout.view_shop_edit_address, this, true)


        btnAddressFragmentSave.setOnClickListener {
            // Validation stops at the first empty required field, so the listener fires only when
            // all of them are filled.
            if (isAllFieldsValidate()) {
                addressListener?.invoke(getAddress())
            }
        }

        applyOnlyLettersAndNumberFilter(tvAddressFragmentHome)
        applyOnlyLettersAndNumberFilter(tvAddressFragmentApartment)
        applyOnlyLettersAndNumberFilter(tvAddressFragmentBuild)
    }

    fun setAddress(address: AddressModel) {
        // Null values become empty editables: index 190000 shows as "190000", and a null street
        // shows as empty text.
        tvAddressFragmentIndex.text = Editable.Factory.getInstance().newEditable(address.index?.toString() ?: "")
        tvAddressFragmentRegion.text = Editable.Factory.getInstance().newEditable(address.country ?: "")
        tvAddressFragmentCity.text = Editable.Factory.getInstance().newEditable(address.city ?: "")
        tvAddressFragmentStreet.text = Editable.Factory.getInstance().newEditable(address.street ?: "")
        tvAddressFragmentHome.text = Editable.Factory.getInstance().newEditable(address.house ?: "")
        tvAddressFragmentApartment.text = Editable.Factory.getInstance().newEditable(address.apartment ?: "")
        tvAddressFragmentComment.text = Editable.Factory.getInstance().newEditable(address.comment ?: "")
        tvAddressFragmentBuild.text = Editable.Factory.getInstance().newEditable(address.build ?: "")
        // The id is kept outside the form so getAddress returns the same id for an edited address;
        // it stays null until setAddress is called.
        id = address.id
    }

    fun getAddress(): AddressModel {
        // Index goes through toIntOrNull, so "" or "12a" gives null while "123" gives 123. The
        // text fields go through nullIfEmpty.
        return AddressModel(
            id = id,
            index = tvAddressFragmentIndex.text.toString().toIntOrNull(),
            country = nullIfEmpty(tvAddressFragmentRegion.text.toString()),
            city = nullIfEmpty(tvAddressFragmentCity.text.toString()),
            street = nullIfEmpty(tvAddressFragmentStreet.text.toString()),
            house = nullIfEmpty(tvAddressFragmentHome.text.toString()),
            apartment = nullIfEmpty(tvAddressFragmentApartment.text.toString()),
            build = nullIfEmpty(tvAddressFragmentBuild.text.toString()),
            comment = nullIfEmpty(tvAddressFragmentComment.text.toString())
        )
    }

    private fun nullIfEmpty(s: String): String? {
        // isBlank treats whitespace-only text such as "  " as empty, so it also becomes null.
        return if (s.isBlank()) null else s
    }

    private fun isAllFieldsValidate(): Boolean {
        // The && chain short-circuits, so only the first empty field in this order gets an error
        // and focus. Apartment, building and comment are not checked.
        return emptyValidate(tvAddressFragmentIndex) &&
                emptyValidate(tvAddressFragmentRegion) &&
                emptyValidate(tvAddressFragmentCity) &&
                emptyValidate(tvAddressFragmentStreet) &&
                emptyValidate(tvAddressFragmentHome)
    }

    private fun applyOnlyLettersAndNumberFilter(editText: EditText) {
        // keeps only letters and digits of the inserted text
        editText.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val sb = StringBuilder(end - start)
            // Any Unicode letter or digit is kept, and the returned string replaces the inserted
            // text; pasting "12/A-3" leaves "12A3".
            for (i in start until end) {
                if (Character.isLetterOrDigit(source[i])) sb.append(source[i])
            }
            sb.toString()
        })
    }

    // ---------------------------------------------------------------------------------------------
    // Utils
    // ---------------------------------------------------------------------------------------------

    private fun emptyValidate(textView: TextView): Boolean {
        var error: String = if (errorEmptyMessage.isBlank()) {
            textView.resources.getString(
                R.string.fill_in_the_field
            )
        } else {
            errorEmptyMessage
        }
        if (isTextEmpty(textView)) {

            // The error goes on the enclosing TextInputLayout when the field sits directly inside
            // one or one level deeper; otherwise it goes on the TextView itself.
            val layout = textView.parent as? TextInputLayout
                ?: textView.parent.parent as? TextInputLayout
            if (layout != null) {
                layout.error = error
            } else {
                textView.error = error
            }
            // Focus moves to the empty field so the user sees which one failed.
            textView.requestFocus()
            return false
        }
        return true
    }

    private fun isTextEmpty(textView: TextView): Boolean {
        // Null text counts as empty, and so does whitespace-only text.
        return textView.text?.isBlank() ?: true
    }
}
