/*
 * Keeps a one-way flag in its own preferences file: once it is set, the categories tutorial counts
 * as shown.
 */
package com.renleria.tntclub.core.categories

import com.renleria.tntclub.base.repository.BaseSharedPrefsWorker

/** Remembers that the cashback categories' tutorial was shown once. */
class CategoriesPrefsWorker : BaseSharedPrefsWorker() {

    companion object {
        private const val CATEGORIES_PREFERENCES = "categories_preferences"
        private const val KEY_TUTORIAL_SHOWN = "tutorial_shown"
    }

    override fun getPrefsStringName(): String = CATEGORIES_PREFERENCES

    fun isTutorialShown(): Boolean = getBoolean(KEY_TUTORIAL_SHOWN)

    /**
     * Only ever writes true; nothing here clears the flag.
     */
    fun setIsTutorialShown() = putBoolean(KEY_TUTORIAL_SHOWN, true)
}
