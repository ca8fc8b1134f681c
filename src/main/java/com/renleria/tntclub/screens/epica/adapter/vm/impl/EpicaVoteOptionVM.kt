/*
 * List item for one voting option, tagged VOTE_OPTION; isLoading defaults to false, and a copy
 * that differs in isLoading compares unequal.
 */
package com.renleria.tntclub.screens.epica.adapter.vm.impl

import com.renleria.tntclub.screens.epica.adapter.vm.BaseEpicaVM
import com.renleria.tntclub.screens.epica.adapter.vm.EpicaViewType
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption

data class EpicaVoteOptionVM(
    val voteOption: PromoVotingOption,
    val isLoading: Boolean = false
) : BaseEpicaVM(
    EpicaViewType.VOTE_OPTION
)
