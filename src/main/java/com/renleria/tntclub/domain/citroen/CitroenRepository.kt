/*
 * Declares the data source the use cases read: a config, a per-key flag, the current activity's
 * name and a reset.
 */
package com.renleria.tntclub.domain.citroen

import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfig

interface CitroenRepository {

    val config: CitroenConfig
    fun nullifyDomainData()

    fun isQuizOnBoardingWasShowed(key : String) : Boolean
    fun getCurrentActivityName(): String
}
