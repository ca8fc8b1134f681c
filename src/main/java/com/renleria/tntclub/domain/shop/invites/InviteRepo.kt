package com.renleria.tntclub.domain.shop.invites

/**
 * Declares no members; implementing it adds no required methods.
 */
interface InviteRepo
