/*
 * Contract for whatever supplies the menu's test-drive completion status.
 */
package com.renleria.tntclub.domain.citroen.menu

interface CitroenMenuRepo {
    fun isTestDrivePassed(): Boolean
}
