/*
 * Forwards completion of the DRM DASH stream info request to the options-downloaded callback.
 */
package ru.renritec.rutubeplayer.player.controller

internal class DrmDashRequestDone(
    private val listener: PlayVideoRequestsListener
) : () -> Unit {
    override fun invoke() {
        listener.onOptionsDownloadedCallabck()
    }
}
