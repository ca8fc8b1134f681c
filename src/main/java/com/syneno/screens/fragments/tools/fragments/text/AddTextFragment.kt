/*
 * Screen for typing text and picking its color. When the add button is tapped, non-empty text and
 * the current color are sent through actionObservable as an AddTextAction, and then the field is
 * cleared. A color can be chosen from the inline palette or from the picker the presenter opens.
 * Either way it passes through the presenter and comes back via setColor, which stores the color
 * and tints the icon.
 */
package com.syneno.screens.fragments.tools.fragments.text

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.tool_actions.AddTextAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.screens.fragments.tools.adapters.ColorPickAdapter
import com.syneno.screens.fragments.tools.fragments.Titled
import com.syneno.utils.showKeyBoard

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AddTextFragment : BaseFragment(), Titled, AddTextView {

    @InjectPresenter lateinit var presenter: AddTextPresenter   //    AddTextPresenter object
    /**
     * This is lateinit and is read only in the add button's click handler, so it must be assigned
     * before the first tap.
     */
    lateinit var actionObservable: ActionSubject                //    actionObservable object

    /**
     * Starts red, as the presenter's own color does, so the icon tint and the sent color agree
     * until a color is chosen.
     */
    private var currentColor: Int = Color.RED                   //    current color (default = red)
    override fun titleId(): Int = R.string.text                 //    title Id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)                           //    super

        val tvAddText = requireView().findViewById<EditText>(R.id.tvAddText)    // find tv
        showKeyBoard(tvAddText)                                                 // show keyboard

        val ivAddTextColor = requireView().findViewById<ImageView>(R.id.ivAddTextColor)
        // Sets the first tint; every later change arrives through setColor.
        ivAddTextColor.setColorFilter(currentColor)


        requireView().findViewById<ImageView>(R.id.btnAddTextAdd).setOnClickListener {    // when click (add text)
            val text = requireView().findViewById<EditText>(R.id.tvAddText).text.toString() //  text (from edittext)
            // Empty input sends nothing and leaves the field untouched; whitespace-only text still
            // counts as non-empty.
            if (text.isNotEmpty()) {                                                    //  if text is not empty
                actionObservable.onNext(AddTextAction(text, currentColor))                     //  send add text action (with text & currentColor)
                requireView().findViewById<EditText>(R.id.tvAddText).setText("")                   //  clear text
            }
        }

        requireView().findViewById<ImageView>(R.id.ivAddTextColor).setOnClickListener { //  when click
            presenter.selectColor()                                                          //  open color picker
        }

        requireView().findViewById<RecyclerView>(R.id.rvAddTextPalette).adapter =
            ColorPickAdapter.standard(presenter::chooseColor)                     //  color pick adapter
    }

    override fun setColor(color: Int) {                             //  set color in view
        this.currentColor = color                                   // set current color
        requireView().findViewById<ImageView>(R.id.ivAddTextColor).setColorFilter(color)             // tint color icon
    }

    override fun layout(): Int = R.layout.fragment_add_text

    @ProvidePresenter                           //    provide presenter
    fun providePresenter(): AddTextPresenter {  //    provide object
        return scope.getInstance(AddTextPresenter::class.java)
    }
}
