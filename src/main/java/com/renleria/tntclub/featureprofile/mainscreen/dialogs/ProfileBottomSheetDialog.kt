/*
 * Shows a bottom sheet of gallery, camera and delete actions, each present only if its callback
 * was assigned. The caller creates it through getInstance and sets the callbacks before the view
 * is created. Each row built in onViewCreated carries its callback into ProfileBottomSheetAdapter,
 * and dismissing clears all three callbacks.
 */
package com.renleria.tntclub.featureprofile.mainscreen.dialogs

import com.renleria.tntclub.domain.entity.PostType
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.mainscreen.adapter.ProfileBottomSheetAdapter
import com.renleria.tntclub.featureprofile.mainscreen.delagates.ProfileBottomSheetItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProfileBottomSheetDialog: BottomSheetDialogFragment() {

    /**
     * These are read once in onViewCreated, so assigning them after the view exists adds no rows.
     */
    var galeryClick: (() -> Unit)? = null
    var cameraClick: (() -> Unit)? = null
    var basketClick: (() -> Unit)? = null

    companion object {
        fun getInstance(): ProfileBottomSheetDialog {
            return ProfileBottomSheetDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.profile_bottom_sheet, container, false)

    /**
     * Dropping the callbacks releases whatever they capture, so showing the sheet again needs them
     * set anew.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        galeryClick = null
        cameraClick = null
        basketClick = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows follow the order gallery, camera, delete; with all three callbacks null the list is
        // empty.
        val data = ArrayList<PostType>()
        galeryClick?.let {
            data.add(ProfileBottomSheetItem(R.drawable.ic_profile_bottom_sheet_galery, R.string.profile_btm_sheet_galery, it))
        }
        cameraClick?.let {
            data.add(ProfileBottomSheetItem(R.drawable.ic_profile_bottom_sheet_camera, R.string.profile_btm_sheet_camera, it))
        }
        basketClick?.let {
            data.add(ProfileBottomSheetItem(R.drawable.ic_profile_bottom_sheet_basket, R.string.profile_btm_sheet_delete, it))
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rvProfileBtmSheetContainer)
        val adapter: PostAdapter = ProfileBottomSheetAdapter()
        adapter.add(data)
        rv.adapter = adapter
    }

}
