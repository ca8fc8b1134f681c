/*
 * Turns a voting response and its result into screen state. The state starts with a description
 * item taken from the voting title and text, with string resources as fallback, followed by one
 * voting item per active team. Each team's options are matched by group name, and its yes and no
 * option ids are found by title. The banner is the voting image id, or empty when there is none.
 */
package com.renleria.tntclub.featureintuition

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResultResponse
import com.renleria.tntclub.domain.voting.models.VotingTeam
import com.renleria.tntclub.featureintuition.adapter.IntuitionDesc
import com.renleria.tntclub.featureintuition.adapter.IntuitionVoting
import com.renleria.tntclub.systemdata.ResourceUtils

class IntuitionMapper(
    val resourceUtils: ResourceUtils
) {

    // Id of the first option titled with either of the given titles, 0 if none
    private fun List<VotingOption>.getVotingId(title: String, altTitle: String) =
            firstOrNull { it.title == title || it.title == altTitle }?.id ?: 0L

    fun mapRespToViewState(voting: Pair<VotingResponse?, VotingResultResponse?>): IntuitionUiState {
        val votingResponse = voting.first
        val votingResultResponse = voting.second
        val votingDetails = votingResponse?.voting
        val options = votingResponse?.voting?.options
        val items: List<VotingTeam?> = votingResponse?.voting?.configData?.teams ?: emptyList()
        val bannerId = votingResponse?.voting?.image ?: ""
        val viewStateList = mutableListOf<PostType>()
        viewStateList.add(
                IntuitionDesc(
                        votingDetails?.title ?: resourceUtils.getString(R.string.intuition_title),
                        votingDetails?.text ?: resourceUtils.getString(R.string.intuition_desc)
                )
        )
        items.filterNotNull()
            .filter { it.isActive }
            .forEach {
            val teamOptions = options?.filter { options -> options.groupName == it.groupName }
                    ?: emptyList()
            val yesVotingId =
                    teamOptions.getVotingId(resourceUtils.getString(R.string.btn_yes), "Поет")
            val noVotingId =
                    teamOptions.getVotingId(resourceUtils.getString(R.string.btn_no), "Не поет")
            viewStateList.add(
                    IntuitionVoting(
                            it.name ?: "",
                            it.image ?: "",
                            votingDetails?.status ?: "",
                            yesVotingId,
                            noVotingId,
                            votingResultResponse?.votingOptionIds?.contains(yesVotingId) ?: false || votingResultResponse?.votingOptionIds?.contains(noVotingId) ?: false
                    )
            )
        }
        return IntuitionUiState(bannerId, viewStateList)
    }
}
