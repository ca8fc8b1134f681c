/*
 * Binds a ProfileEditUserNikData item into a row with a label and an edit field prefilled with the
 * item's userData. When the keyboard's Done action fires, the field loses focus and its current
 * text goes to the item's textListener. createViewHolder inflates profile_edit_user_nik_name, and
 * bind does the wiring.
 */
package com.renleria.tntclub.featureprofile.mainscreen.delagates

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.R
import kotlinx.android.synthetic.main.profile_edit_user_nik_name.view.*

class ProfileEditUserNikDelegate : AdapterDelegate<PostType> {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
        ProfileEditUserNikVH(parent)

    inner class ProfileEditUserNikVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.profile_edit_user_nik_name) {

        override fun bind(item: PostType) {
            val data = item as ProfileEditUserNikData
            with(itemView) {
                tvProfileEditUserNikDesc.setText(data.description)
                edProfileEditUserNik.setText(data.userData)

                edProfileEditUserNik.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        edProfileEditUserNik.clearFocus()
                        // This sends the field's text as it is when Done fires, not the userData
                        // it was bound with.
                        data.textListener(edProfileEditUserNik.text.toString())
                    }
                    // Returning false leaves the action unconsumed, so the field's default
                    // handling of it still runs.
                    false
                }
            }
        }
    }
}
