/*
 * Hosts the settings panel for one Tool, read from the arguments under the "tool" key. onCreate
 * stores the Tool, so it must run before onViewCreated reads it. onViewCreated picks the matching
 * child fragment, sets the panel title from that child's titleId, and adds the child to the
 * container. TEXT, BRUSH and ERASER each get their own child fragment, and any other tool gets the
 * sticker chooser.
 */
package com.syneno.screens.fragments.tools.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.syneno.R
import com.syneno.base.BaseFragment
import com.syneno.screens.fragments.tools.fragments.Titled
import com.syneno.screens.fragments.tools.fragments.brush.BrushFragment
import com.syneno.screens.fragments.tools.fragments.comment.SetCommentFragment
import com.syneno.screens.fragments.tools.fragments.eraser.EraserFragment
import com.syneno.screens.fragments.tools.fragments.stickers.ChooseStickerFragment

import kotlinx.android.synthetic.main.fragment_panel_tools.*

class ToolPanelFragment: Fragment() {

    companion object {
        private const val TOOL = "tool"
    }

    private lateinit var tool: Tool

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or the stored value is not a Tool, tool is left unassigned
        // here.
        arguments?.let {
            with(it) {
                val temp = getSerializable(TOOL)
                if(temp != null && temp is Tool){
                    tool = temp
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_panel_tools, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, Tool.ERASER yields EraserFragment, while Tool.STICKER falls to else and
        // yields ChooseStickerFragment.
        val fragment = when(tool) {
            Tool.TEXT -> SetCommentFragment()
            Tool.BRUSH -> BrushFragment()
            Tool.ERASER -> EraserFragment()
            else -> ChooseStickerFragment()
        } as BaseFragment?

        tvFragmentPanelToolsTitle.setText((fragment as Titled).titleId())
        // The child is added through childFragmentManager, so it is placed in the container of the
        // layout inflated above and follows this panel's lifecycle.
        with(childFragmentManager.beginTransaction()){
            add(R.id.flFragmentPanelToolsContainer, fragment as Fragment)
            commit()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
