/*
 * Post adapter for team voting contestants that registers one TeamVotingContestantDelegate under
 * key 7, passing it votingFinalTitle and the icon click callback.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import com.renleria.tntclub.base.view.adapter.PostAdapter

internal class TeamVotingContestantAdapter(
        votingFinalTitle: String,
        iconOnClickFunc: (id: Long, title: String) -> Unit
) : PostAdapter() {
    
    init {
        delegates.append(7,
                TeamVotingContestantDelegate(
                        votingFinalTitle,
                        iconOnClickFunc
                )
        )
    }
}
