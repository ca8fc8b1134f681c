/*
 * A dialog fragment that shows an error alert with an icon, a title, a message and two buttons.
 * The icon and text resource ids are read through FragmentArgument delegates, and onViewCreated
 * pushes them into the layout. Each button runs its own optional callback and then dismisses the
 * dialog: updateClickFunc for the positive one, dismissClickFunc for the negative one. The
 * callbacks are plain fields that callers assign; they are not fragment arguments.
 */
package com.renleria.tntclub.base.view.custom.error

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.renleria.tntclub.base.R
import com.renleria.tntclub.base.view.BaseDialogKt
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.schedulers.SchedulersProvider
import javax.inject.Inject

class ErrorAlertKt() : BaseDialogKt() {

    companion object

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private var imageRes: Int by FragmentArgument(null)
    private var titleRes: Int by FragmentArgument(null)
    private var messageRes: Int by FragmentArgument(null)
    private var positiveRes: Int by FragmentArgument(null)

    override val layoutId: Int = R.layout.error_alert_kt

    private val TIMEOUT_ONE_SECOND = 1000L

    var dismissClickFunc: (() -> Unit)? = null
    var updateClickFunc: (() -> Unit)? = null

    /**
     * Returns null when the fragment has no context or the lookup throws, for example
     * Resources.NotFoundException for an unknown id. The caller then skips that text, and the
     * layout's own text stays.
     */
    private val getStringOrNull: (Int) -> String? = { res ->
        try {
            context?.getString(res)
        } catch (e: Exception) {
            null
        }
    }

    override fun initUi(view: View) {
        // The callback runs before dismiss, and an unset callback just closes the dialog.
        // requireNotNull fails at once if the layout lacks either button.
        requireNotNull(view.findViewById<TextView>(R.id.tvErrorAlertKtPositive)).setOnClickListener {
            updateClickFunc?.invoke()
            dismiss()
        }
        requireNotNull(view.findViewById<TextView>(R.id.tvErrorAlertKtNegative)).setOnClickListener {
            dismissClickFunc?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Removes the default title bar. The window feature has to be requested before the
        // dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setOnDismissListener {

        }

        dialog.setOnCancelListener {

        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon is applied without a check, while each of the three texts below is set only
        // when its id resolves to a string.
        view.findViewById<ImageView>(R.id.ivErrorAlertKtIcon)!!.apply { setImageResource(imageRes) }
        getStringOrNull(titleRes)?.let {
            view.findViewById<TextView>(R.id.tvErrorAlertKtTitle)!!.setText(it)
        }
        getStringOrNull(messageRes)?.let {
            view.findViewById<TextView>(R.id.tvErrorAlertKtMessage)!!.setText(it)
        }
        getStringOrNull(positiveRes)?.let {
            view.findViewById<TextView>(R.id.tvErrorAlertKtPositive)!!.setText(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
