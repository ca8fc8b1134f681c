/*
 * Callback a vote option row fires with the tapped option's id.
 */
package com.renleria.tntclub.screens.epica.adapter.listeners

interface VoteClickListener {

    fun onVoteClick(optionId: Long)

}
