package com.renleria.repository.shop.invites

/**
 * Has no members, so building one needs no arguments or setup.
 */
class InviteMapper
