/*
 * Models a feed tab with its resources, brandings and images, and classifies it. The tab-kind
 * checks compare the lowercased name against fixed lists of Russian and English labels or internal
 * keys. The link checks use substrings of link.url to decide which loader may handle the tab.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable
import java.util.Locale

data class RtFeedTab(
    val id: Long? = null,
    val name: String? = null,
    val sort: String? = null,
    val link: RtTabLink? = null,
    val order_number: Int? = null,
    val resources: List<RtFeedSource>? = null,
    val slug: String? = null,
    val brandings: List<RtBranding>? = null,
    val images: List<RtTabImage>? = null
) : Serializable {

    companion object {

        const val CATALOG_SLUG = "catalog_all"

        const val MAIN_SLUG = "main"

        private const val PREFIX_GOOD = "feeds/"

        private const val PREFIX_AVAILABLE = "feeds/tab_"

        private const val PREFIX_BAD = "feeds/tab"

        private const val PREFIX_SEARCH = "search/"

        val CATALOG_NAMES = listOf("каталог", "catalog")

        /**
         * Catalog tab names add the internal key to the plain catalog names.
         */
        val TAB_CATALOG_NAMES = CATALOG_NAMES + "tab_catalog"

        val TAB_PROFILE_NAMES = listOf("профиль", "profile", "tab_profile")

        val TAB_MAIN_NAMES = listOf("главная", "tab_main")

        val TAB_VIDEO_NAMES = listOf("в топе", "tab_video")

        val TAB_CREATE_NAMES = listOf("загрузить", "tab_create")

        val TAB_SUBSCRIBE_NAMES = listOf("подписки", "tab_subscribe")

        val TAB_LIVE_NAMES = listOf("трансляции", "tab_live")
    }

    private fun containNames(names: List<String>): Boolean {
        // Lowercases with Locale.ROOT; a null name never matches because the lists hold no null.
        return names.contains(name?.lowercase(Locale.ROOT))
    }

    fun linkIsOkForAlterLoader(): Boolean {
        val link = link?.url
        // The link must contain "feeds/". If it also contains "feeds/tab", it is accepted only
        // when it contains "feeds/tab_". Examples: "feeds/tab_main" passes, "feeds/tabs" fails and
        // "api/x" fails.
        return link != null && link.contains(PREFIX_GOOD) && (!link.contains(PREFIX_BAD) || link.contains(
            PREFIX_AVAILABLE
        ))
    }

    fun linkIsOkForSearchLoader(): Boolean {
        val link = link?.url
        return link != null && link.contains(PREFIX_SEARCH)
    }

    fun isCatalogTab(): Boolean {
        // Catalog is the only kind also recognised by slug, so a tab with slug catalog_all counts
        // under any name.
        return containNames(TAB_CATALOG_NAMES) || slug == CATALOG_SLUG
    }

    fun isProfileTab(): Boolean {
        return containNames(TAB_PROFILE_NAMES)
    }

    fun isMainTab(): Boolean {
        return containNames(TAB_MAIN_NAMES)
    }

    fun isVideoTab(): Boolean {
        return containNames(TAB_VIDEO_NAMES)
    }

    fun isCreateTab(): Boolean {
        return containNames(TAB_CREATE_NAMES)
    }

    fun isSubscribeTab(): Boolean {
        return containNames(TAB_SUBSCRIBE_NAMES)
    }

    fun isLiveTab(): Boolean {
        return containNames(TAB_LIVE_NAMES)
    }
}
