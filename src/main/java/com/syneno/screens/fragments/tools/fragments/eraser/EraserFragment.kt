/*
 * Shows a seek bar for the eraser size and publishes EraserAction values on actionObservable. The
 * presenter holds the size. Dragging only updates it. An action is emitted once on view creation
 * and again each time the user lifts the finger, going from presenter through the view state to
 * sendAction here, which syncs the bar and publishes.
 */
package com.syneno.screens.fragments.tools.fragments.eraser

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.tool_actions.EraserAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.screens.fragments.tools.fragments.Titled
import kotlinx.android.synthetic.main.fragment_eraser.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EraserFragment : BaseFragment(), Titled, EraserView {

    override fun titleId(): Int = R.string.eraser
    override fun layout(): Int = R.layout.fragment_eraser

    @InjectPresenter
    lateinit var presenter: EraserPresenter

    /**
     * Must be assigned by the owner before the first sendAction arrives after presenter.sentAction
     * in onViewCreated; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var actionObservable: ActionSubject

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.sentAction()
        sbFragmentEraserSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only stores the value, so dragging from 10 to 80 emits a single action, with 80,
                // when the touch ends.
                presenter.setSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                presenter.sentAction()
            }
        })
    }

    override fun sendAction(eraserAction: EraserAction) {
        // If the value differs, this fires onProgressChanged and so setSize with the same number;
        // setSize does not send, so no loop follows.
        sbFragmentEraserSize.progress = eraserAction.size
        actionObservable.onNext(eraserAction)
    }

    @ProvidePresenter
    fun providePresenter(): EraserPresenter {
        return scope.getInstance(EraserPresenter::class.java)
    }
}
