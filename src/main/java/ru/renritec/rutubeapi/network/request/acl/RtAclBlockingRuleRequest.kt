/*
 * Fetches one ACL blocking rule by id with a GET to acl/blockingrule/<ruleId>, parsed into
 * RtAclBlockingRuleResponse.
 */
package ru.renritec.rutubeapi.network.request.acl

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtAclBlockingRuleRequest(private val ruleId: String) : BaseJsonRequest<RtAclBlockingRuleResponse>() {

    override fun getPath(): String
        = "acl/blockingrule/$ruleId"

    override fun requestMethod() = METHOD.GET
}
