package com.renleria.tntclub.domain.bonusvoting.entity.config_items

/**
 * Has no members and cannot be created directly; each state is a subclass.
 */
abstract class VotingState
