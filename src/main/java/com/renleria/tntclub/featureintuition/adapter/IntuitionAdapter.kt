/*
 * Registers both delegates under keys 1 and 2, the postType values of IntuitionDesc and
 * IntuitionVoting.
 */
package com.renleria.tntclub.featureintuition.adapter

import com.renleria.tntclub.base.view.adapter.PostAdapter

class IntuitionAdapter(
    private val votingClickListener: (Long) -> Unit
) : PostAdapter() {
    init {
        delegates.put(1, DescriptionDelegate())
        delegates.put(2, VotingDelegate(votingClickListener))
    }
}
