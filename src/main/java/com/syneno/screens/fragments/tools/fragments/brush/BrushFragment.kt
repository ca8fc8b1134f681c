/*
 * Brush settings screen. A colour list and two seek bars, for opacity and size, feed a
 * BrushPresenter that holds the current values and returns them as a BrushAction through
 * sendAction. On receiving one, the fragment moves the seek bars to match and hands the action to
 * the injected ActionSubject. Dragging a seek bar only stores the value. An action is pushed when
 * tracking stops, when a colour is picked, and once when the view is created.
 */
package com.syneno.screens.fragments.tools.fragments.brush

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener

import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.tool_actions.BrushAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.screens.fragments.tools.adapters.ColorPickAdapter
import com.syneno.screens.fragments.tools.fragments.Titled

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_brush.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BrushFragment : BaseFragment(), Titled, BrushView {

    @Inject
    lateinit var actionObservable: ActionSubject

    @InjectPresenter
    lateinit var presenter: BrushPresenter

    override fun layout(): Int = R.layout.fragment_brush

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the starting settings at once, which also sets both seek bars to the presenter's
        // values.
        presenter.sendAction()

        // A picked colour is stored and sent at once, since there is no drag to wait for.
        rvFragmentBrushColors.adapter = ColorPickAdapter.standard { color: Int ->
            presenter.setColor(color)
            presenter.sendAction()
        }
        sbFragmentBrushOpacity.setOnSeekBarChangeListener(object: OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs on every drag step, and also when sendAction sets progress from code;
                // fromUser is ignored and the value is only stored.
                presenter.setOpacity(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Sends once per drag, when the finger lifts, not on every progress step.
                presenter.sendAction()
            }

        })
        sbFragmentBrushSize.setOnSeekBarChangeListener(object: OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                presenter.setSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                presenter.sendAction()
            }

        })

    }

    override fun titleId(): Int = R.string.brush

    override fun sendAction(brushAction: BrushAction){
        // Setting progress here triggers onProgressChanged, which writes the same value back into
        // the presenter without sending again.
        sbFragmentBrushOpacity.progress = brushAction.opacity
        sbFragmentBrushSize.progress = brushAction.size
        actionObservable.onNext(brushAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @ProvidePresenter
    fun providePresenter(): BrushPresenter{
        // Takes the presenter from the fragment's scope instead of constructing it; the binder
        // calls this through its providePresenter.
        return scope.getInstance(BrushPresenter::class.java)
    }
}
