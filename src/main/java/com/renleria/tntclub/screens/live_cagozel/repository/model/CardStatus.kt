/*
 * Groups four string keys naming card categories.
 */
package com.renleria.tntclub.screens.live_cagozel.repository.model

object CardStatus {
    val ALL = "all"
    val APPROVED = "approved"
    val MODERATION = "moderation"
    val WINNERS = "winners"
}
