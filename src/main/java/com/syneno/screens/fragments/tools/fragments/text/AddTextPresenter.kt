/*
 * Keeps the selected text color, red at first. chooseColor stores a color and pushes it to the
 * view. selectColor opens the picker at the current color and gets the answer through chooseColor.
 */
package com.syneno.screens.fragments.tools.fragments.text

import android.graphics.Color

import com.syneno.base.BasePresenter
import com.syneno.core.color_picker.ColorPicker

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class AddTextPresenter @Inject constructor(
	private val colorPicker: ColorPicker
) : BasePresenter<AddTextView>() {

	private var color: Int = Color.RED

	fun chooseColor(color: Int) {
		this.color = color
		viewState.setColor(color)
	}

	fun selectColor() {
		colorPicker.open(color, this::chooseColor)
	}
}
