/*
 * Lets the presenter put a comment text into whichever screen shows it.
 */
package com.syneno.screens.fragments.tools.fragments.comment

import moxy.MvpView

interface CommentView : MvpView {
    fun setText(text: String)
}
