/*
 * Click listener that ignores every click and also accepts a null view.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View

internal object SimplePlayerControlsViewNoOpClickListener : View.OnClickListener {
  override fun onClick(view: View?) = Unit
}
