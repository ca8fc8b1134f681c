/*
 * Dialog fragment that fills an icon, a title, a message and two buttons from its
 * CagozelDialogContent argument, which CagozelDialogBuilder puts into the arguments and reads back
 * in onCreate. The host sets each button's action through the two setters. Each button's click
 * listener reads the field when it is clicked, not when it is wired, so the action in place at
 * click time runs, even one set after the view exists.
 */
package com.renleria.tntclub.screens.live_cagozel.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R

/**
 * The photo-card contest's dialog: the content comes in the arguments, the buttons' actions are set
 * by the screen that shows it.
 */
@FragmentWithArgs
class CagozelDialog : DialogFragment() {

    @Arg
    lateinit var content: CagozelDialogContent

    /**
     * Until the host sets an action, either button only dismisses the dialog; these actions live
     * in fields and are not kept in the arguments.
     */
    private var onFirstButtonClick: () -> Unit = { dismiss() }
    private var onSecondButtonClick: () -> Unit = { dismiss() }

    fun setFirstButtonOnClickListener(listener: () -> Unit) {
        onFirstButtonClick = listener
    }

    fun setSecondButtonOnClickListener(listener: () -> Unit) {
        onSecondButtonClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads content; it throws IllegalStateException if the
        // dialog was made without arguments or without content.
        CagozelDialogBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cagozel_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivCagozelDialogIcon).setImageResource(content.iconRes)
        view.findViewById<TextView>(R.id.tvCagozelDialogTitle).text = content.title
        view.findViewById<TextView>(R.id.tvCagozelDialogSubtitle).text = content.message
        view.findViewById<Button>(R.id.btnCagozelDialogFirst).apply {
            text = content.firstButtonText
            setOnClickListener { onFirstButtonClick() }
        }
        view.findViewById<Button>(R.id.btnCagozelDialogSecond).apply {
            // A null secondButtonText hides the second button; its click listener is still set.
            visibility = if (content.secondButtonText == null) View.GONE else View.VISIBLE
            text = content.secondButtonText
            setOnClickListener { onSecondButtonClick() }
        }
    }
}
