package com.renleria.tntclub.systemdata

/**
 * Declares no members and holds no state.
 */
class PermissionUtils
