/*
 * The contract the presenter uses to update the color shown for text.
 */
package com.syneno.screens.fragments.tools.fragments.text

import moxy.MvpView

interface AddTextView : MvpView {

	fun setColor(color: Int)
}
