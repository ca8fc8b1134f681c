/*
 * Forwards completion of the ACL blocking rule request to the options-downloaded callback.
 */
package ru.renritec.rutubeplayer.player.controller

internal class AclRequestDone(
    private val listener: PlayVideoRequestsListener
) : () -> Unit {
    override fun invoke() {
        listener.onOptionsDownloadedCallabck()
    }
}
