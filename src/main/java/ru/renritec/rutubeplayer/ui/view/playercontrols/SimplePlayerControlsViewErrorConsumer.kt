/*
 * Rx error consumer that prints the Throwable's stack trace, and a non-Throwable argument fails
 * the cast.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import io.reactivex.functions.Consumer

internal object SimplePlayerControlsViewErrorConsumer : Consumer<Any?> {
  override fun accept(error: Any?) {
    error as Throwable
    error.printStackTrace()
  }
}
