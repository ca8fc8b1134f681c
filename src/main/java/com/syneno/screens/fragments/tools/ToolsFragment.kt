/*
 * Shows the list of drawing tools and a bottom panel of clear, remove and undo buttons. Taps on
 * these buttons are published as action objects on the injected action subject, and tool picks go
 * to the open-tools listener. Both undoController and actionobserveble are lateinit and must be
 * assigned before the view is created. The undo listener added in onViewCreated is removed in
 * onDestroyView.
 */
package com.syneno.screens.fragments.tools

import android.os.Bundle
import android.view.View

import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.core.tool_actions.ClearAction
import com.syneno.core.tool_actions.RemoveAction
import com.syneno.core.tool_actions.UndoAction
import com.syneno.core.tool_actions.observable.ActionSubject
import com.syneno.core.undo_controller.UndoController
import com.syneno.screens.fragments.tools.adapters.MainToolsAdapter
import com.syneno.screens.fragments.tools.dialog.Tool
import com.syneno.screens.fragments.tools.models.ToolModel

import kotlinx.android.synthetic.main.fragment_tools.*

import moxy.MvpView

class ToolsFragment : BaseFragment(), MvpView {

    lateinit var undoController: UndoController

    /**
     * Kept in a field so the same lambda instance that was added can later be removed. Its Boolean
     * argument is ignored, and the panel state is read again from the controller.
     */
    private val listener = { _: Boolean -> disableBotPanel() }

    // Undo and clear are only available while there is something to undo
    private fun disableBotPanel() {
        // The ?. calls skip the update when the synthetic views are not present.
        ivFragmentToolsUndo?.isEnabled = undoController.canUndo()
        ivFragmentToolsClear?.isEnabled = undoController.canUndo()
    }

    override fun onDestroyView() {
        undoController.removeListener(listener)
        super.onDestroyView()
    }

    lateinit var actionobserveble: ActionSubject

    override fun layout() = R.layout.fragment_tools
    private var openToolsListener: (Tool) -> Unit = {}

    /**
     * Must be called before onViewCreated, because the listener is handed to the adapter only
     * there. A later call does not reach the adapter.
     */
    fun setOpenToolsListener(newListener: (Tool) -> Unit) {
        openToolsListener = newListener
    }

    private val adapter: MainToolsAdapter by lazy {
        MainToolsAdapter(
            mutableListOf(
                ToolModel(R.drawable.ic_brush, R.string.brush, Tool.BRUSH),
                ToolModel(R.drawable.ic_eraser, R.string.eraser, Tool.ERASER),
                ToolModel(R.drawable.ic_sticker, R.string.stickers, Tool.STICKER),
                ToolModel(R.drawable.ic_text, R.string.text, Tool.TEXT)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvFragmentToolsList.adapter = adapter

        adapter.setSelectToolListener(openToolsListener)

        ivFragmentToolsClear.setOnClickListener {
            actionobserveble.onNext(ClearAction())
        }

        ivFragmentToolsRemove.setOnClickListener {
            actionobserveble.onNext(RemoveAction())
        }

        ivFragmentToolsUndo.setOnClickListener {
            actionobserveble.onNext(UndoAction())
        }

        // Sets the enabled state once from the current undo history, before any listener callback
        // arrives.
        disableBotPanel()

        undoController.addUndoListener(listener)
    }

    companion object {
    }
}
