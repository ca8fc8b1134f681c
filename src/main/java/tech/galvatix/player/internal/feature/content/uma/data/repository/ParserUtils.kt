/*
 * Picks a content language that matches the device locales, comparing three-letter ISO 639 codes.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import androidx.core.os.LocaleListCompat

import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language

internal object ParserUtils {
    private fun getIso6393Locales(): List<String> {
        val localeList = LocaleListCompat.getDefault()
        return List(localeList.size()) { i -> localeList.get(i)?.isO3Language }.filterNotNull()
    }

    fun bestLanguage(languages: List<Language>?): Language? {
        val userLanguages = ParserUtils.getIso6393Locales()
        // The order of languages wins over locale order: locales deu, eng with languages eng, deu
        // pick eng. With no match the first entry is used, and null or empty input gives null.
        val bestLang = languages?.firstOrNull { userLanguages.contains(it.lang) } ?: languages?.firstOrNull()
        return bestLang
    }
}
