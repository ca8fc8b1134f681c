/*
 * Forwards setColor to every attached view and records it as a command. Under the
 * add-to-end-single strategy only the latest setColor is kept, so a view attached later gets the
 * last color.
 */
package com.syneno.screens.fragments.tools.fragments.text

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddTextView$$State`: MvpViewState<AddTextView>(), AddTextView {

	override fun setColor(color: Int) {
		val command = SetColorCommand(color)
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		} else {
			for (view in views) {
				view.setColor(color)
			}
			viewCommands.afterApply(command)
		}
	}

	inner class SetColorCommand(@JvmField val color: Int): ViewCommand<AddTextView>("setColor", AddToEndSingleStrategy::class.java) {

		override fun apply(view: AddTextView) {
			view.setColor(color)
		}
	}

}
