/*
 * Adapter delegate that creates a TeamVotingContestantVH for each requested holder. It gives every
 * holder the same votingFinalTitle and click callback, so a click in any row reports that same
 * title.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

internal class TeamVotingContestantDelegate(
        private val votingFinalTitle: String,
        private val iconOnClickFunc: (id: Long, title: String) -> Unit
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> =
            TeamVotingContestantVH(parent, votingFinalTitle, iconOnClickFunc)
}
