/*
 * Forwards completion of the user stream info request to the options-downloaded callback.
 */
package ru.renritec.rutubeplayer.player.controller

internal class UserStreamRequestDone(
    private val listener: PlayVideoRequestsListener
) : () -> Unit {
    override fun invoke() {
        listener.onOptionsDownloadedCallabck()
    }
}
