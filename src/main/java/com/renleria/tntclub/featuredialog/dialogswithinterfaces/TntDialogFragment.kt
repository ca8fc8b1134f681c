/*
 * Hosts a dialog whose content is a view holder that viewHolderFactory builds for viewModel and
 * places into the flTntDialogContainer frame. onAttach wraps a TntDialogCallback so that every
 * event carries this fragment's tag. Events are the content's own models, TntDialogBackPressed
 * when settings request it, and TntDialogDismiss when the view is destroyed after a cancel. initUi
 * binds whatever holder onCreateView created.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import com.renleria.tntclub.base.view.BaseDialogKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.featuredialog.R
import com.renleria.tntclub.navigation.dialog.TntDialogViewModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogBackPressed
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallback
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogCallbackModel
import com.renleria.tntclub.navigation.dialog.dialogcallback.TntDialogDismiss

class TntDialogFragment : BaseDialogKt() {

    /**
     * If this stays null, the back key is not intercepted and outside-touch cancelling keeps the
     * Dialog default.
     */
    var settings: TntDialogSettings? = null
    private var callback: ((TntDialogCallbackModel) -> Unit)? = null
    /**
     * Set only in onCancel; it decides whether onDestroyView reports TntDialogDismiss.
     */
    private var isTouchScreen = false

    /**
     * Must be assigned before onCreateView, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewHolderFactory: TntDialogViewHolderFactory

    private var viewHolder: TntDialogViewHolder? = null
    /**
     * Must be non-null by onCreateView and initUi, because both dereference it with !!.
     */
    internal var viewModel: TntDialogViewModel? by FragmentArgument(null)

    @LayoutRes
    override val layoutId: Int = R.layout.tntdialog_layout

    override fun initUi(view: View) {
        // Does nothing when no holder was created.
        viewHolder?.bind(viewHolder!!.view, viewModel!!, callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; if neither implements
        // TntDialogCallback, events are dropped.
        val tntDialogCallback = parentFragment as? TntDialogCallback ?: context as? TntDialogCallback
        this.callback = { model: TntDialogCallbackModel ->
            tntDialogCallback?.invoke(
                this.tag ?: "",
                model
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or outside touch cancels the dialog; a plain dismiss() does not reach here.
        isTouchScreen = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Consumes only the release of an uncancelled back key, and only when the setting is
            // SEND_EVENT. Returning true blocks the default cancel, so the dialog stays open until
            // the callback handles it.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled && settings?.closeDialogOnBackPressed == ActionOnBackPressed.SEND_EVENT) {
                    callback?.invoke(TntDialogBackPressed)
                    true
                } else false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // If the layout lacks this container, no holder is created and the dialog stays empty.
            viewHolder = findViewById<FrameLayout>(R.id.flTntDialogContainer)?.let {
                viewHolderFactory.createDialogViewHolder(viewModel!!, it)
            }
            // Keeps the layout params from inflation; without them, the view fills the width and
            // wraps its height.
            viewHolder?.view?.also { view ->
                view.layoutParams = (view.layoutParams ?: FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ))
                findViewById<FrameLayout>(R.id.flTntDialogContainer).addView(view)
            }
        }
    }

    override fun onDestroyView() {
        // isTouchScreen is never reset.
        if (isTouchScreen) callback?.invoke(TntDialogDismiss)

        viewHolder = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume; a null value leaves the current behaviour unchanged.
        settings?.isReactOnOutsideClick?.let { reactOnOutsideClick ->
            dialog?.setCanceledOnTouchOutside(reactOnOutsideClick)
        }
    }

    companion object
}
