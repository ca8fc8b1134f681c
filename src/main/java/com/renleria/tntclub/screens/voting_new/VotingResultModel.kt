/*
 * List item for one voting option's result, tagged with post type 22.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption

data class VotingResultModel private constructor(
        val voting: Voting?,
        val votingOption: VotingOption,
        private var isLoading: Boolean,
        val isLast: Boolean
): PostType {

    /**
     * Public constructor; it sets isLoading to false, so callers pass only the voting, the option
     * and the last-row flag.
     */
    constructor(voting: Voting?, votingOption: VotingOption, isLast: Boolean) :
            this(voting, votingOption, false, isLast)

    override val postType: Int get() {
        return 22
    }

}
