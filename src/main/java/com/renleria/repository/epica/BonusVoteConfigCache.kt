/*
 * Keeps one ConfigFields value under a fixed key and book of the inherited persist worker, read by
 * getConfig and written by saveConfig.
 */
package com.renleria.repository.epica

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields

class BonusVoteConfigCache : BasePersistWorker() {

    fun getConfig(): ConfigFields? = get(KEY_CONFIG, BOOK_NAME)

    fun saveConfig(config: ConfigFields) {
        put(KEY_CONFIG, config, BOOK_NAME)
    }

    companion object {
        private val BOOK_NAME = "BonusVoteBook"
        private val KEY_CONFIG = "BonusVoteConfig"
    }
}
