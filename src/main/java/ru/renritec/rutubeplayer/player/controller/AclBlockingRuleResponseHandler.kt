/*
 * Stores the ACL blocking rule response on the controller as shared state for the later
 * options-downloaded step.
 */
package ru.renritec.rutubeplayer.player.controller

import ru.renritec.rutubeapi.network.request.acl.RtAclBlockingRuleResponse

internal class AclBlockingRuleResponseHandler(
    private val controller: RenritecPlayerController
) : (RtAclBlockingRuleResponse) -> Unit {
    override fun invoke(response: RtAclBlockingRuleResponse) {
        controller.aclBlockingRuleResponse = response
    }

}
