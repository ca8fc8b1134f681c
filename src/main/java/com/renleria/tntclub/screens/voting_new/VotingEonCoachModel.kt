/*
 * Plain value pairing an optional coach title and image id, without postType.
 */
package com.renleria.tntclub.screens.voting_new

data class VotingEonCoachModel(val title: String?, val imageId: String?)
