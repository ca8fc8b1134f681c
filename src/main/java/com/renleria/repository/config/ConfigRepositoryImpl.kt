/*
 * Serves the app's remote configuration from an in-memory cache, which is filled from the
 * persistence worker on first read or by applyConfig after a network load. loadConfigSync fetches
 * from the API, saves the result, falls back to the stored copy on failure, then filters the menu
 * by OS version and caches it. Most getters read the cached config, while getSubMenuVideoPlayer
 * reads the persisted one directly. Alert ids and the reload flag are passed straight through to
 * the persistence worker.
 */
package com.renleria.repository.config

import com.renleria.repository.exception.ApiExceptionRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.Config
import com.renleria.tntclub.domain.config.models.LiveShow
import com.renleria.tntclub.domain.config.models.Menu
import com.renleria.tntclub.domain.config.models.PlayerType
import com.renleria.tntclub.domain.config.models.VideoPlayer
import com.renleria.tntclub.systemdata.VersionUtilsKt
import io.reactivex.Observable
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ConfigRepositoryImpl internal constructor(
    private val apiWorker: ConfigApiWorker,
    private val configPersistWorker: ConfigPersistWorker,
    private val apiExceptionRepositoryProvider: Provider<ApiExceptionRepository>,
    private var versionUtils: VersionUtilsKt,
) : ConfigRepository {

    /**
     * Cached config, shared by all getters; stays null until a getter reads it from storage or
     * applyConfig stores a result.
     */
    private var config: Config? = null

    override fun getConfig(): Config? {
        if (config == null) {
            config = configPersistWorker.readConfig()
        }
        return config
    }

    override fun getEmbedPage(): String? {
        if (config == null) {
            config = configPersistWorker.readConfig()
        }
        return if (config?.embedPage != null) config?.embedPage else null
    }

    override fun getLiveShow(): LiveShow? {
        if (config == null) {
            config = configPersistWorker.readConfig()
        }
        return if (config?.liveShow != null) config?.liveShow else null
    }

    /**
     * Unlike the other getters, this does not load from storage, so the config must already be
     * cached or the non-null assertion throws. It returns the first menu item whose title is
     * exactly "Live".
     */
    override fun getMenuWithName(): Menu? {
        if (config!!.menu == null) return null
        val allItems = config!!.menu
        for (item in allItems!!) {
            if (item.title == "Live") {
                return item
            }
        }
        return null
    }

    override fun getPlayerType(): PlayerType? {
        if (config == null) {
            config = configPersistWorker.readConfig()
        }
        return if (config?.liveShow != null) config?.liveShow?.playerType else null
    }


    /**
     * Reads the persisted config on each call rather than the cache. The loops do not stop at the
     * first match, so if several sub menus share the nativeClass, the last one's player is
     * returned.
     */
    override fun getSubMenuVideoPlayer(nativeClass: String): VideoPlayer? {
        var videoPlayer: VideoPlayer? = null

        if (configPersistWorker.readConfig() != null
            && configPersistWorker.readConfig()!!.menu != null
        ) {


            for (menu in configPersistWorker.readConfig()!!.menu!!) {
                if (menu.subMenu != null && !menu.subMenu.isNullOrEmpty()) {
                    for (subMenu in menu.subMenu) {
                        if (subMenu.nativeClass == nativeClass) {
                            videoPlayer = subMenu.videoPlayer
                        }
                    }
                }
            }
        }
        return videoPlayer
    }

    /**
     * Each API emission is written to storage before mapping. Any API error switches to the stored
     * config, including stale data. doOnError sits after the fallback, so it reports only errors
     * from that read or from applyConfig.
     */
    override fun loadConfigSync(): Observable<Config> {
        return apiWorker.getConfig()
            .doOnNext(configPersistWorker::writeConfig)
            .onErrorResumeNext(Observable.fromCallable(configPersistWorker::readConfigWithStale))
            .map { config -> applyConfig(config) }
            .doOnError { e -> sendError(e) }
    }

    // Keeps only the menu items supported by the device SDK and stores each sub menu's tab positions.
    fun applyConfig(config: Config): Config {
        val newMenu: MutableList<Menu> = ArrayList()
        for (menu in config.menu!!) {
            // A minimum of 0 means no limit. For example, an item needing 26 on an SDK 24 device
            // is dropped.
            if (menu != null && (menu.androidMinOsVersion == 0 || menu.androidMinOsVersion <= versionUtils.getSdkCode())) {
                newMenu.add(menu)
            }
        }

        for (i in newMenu.indices) {
            val menu = newMenu[i]
            val subMenu = menu.subMenu
            if (subMenu != null) {
                for (j in subMenu.indices) {
                    val actualSubMenu = subMenu[j]
                    // Positions are indices in the filtered list. If menu item 1 of 3 is dropped,
                    // the former item 2 gets tabsPosition 1.
                    actualSubMenu.tabsPosition = i
                    actualSubMenu.inTabsPosition = j
                }
            }
        }
        config.menu = newMenu.toTypedArray()
        // Replaces the cache, so later getters see the filtered menu.
        this.config = config
        return config
    }

    fun sendError(e: Throwable) {
        // The provider is resolved on each error, not at construction.
        apiExceptionRepositoryProvider.get().sendErrorWithIp(e)
    }

    override fun getAlertIds(): Array<Int>? {
        return configPersistWorker.getAlertIds()
    }

    override fun getDanceConfig(): String? {
        return config!!.dance2020Config
    }

    override fun getDefaultItem(): Int {
        return config!!.defaultItem
    }

    override fun getMenuForItem(index: Int): Menu? {
        return config!!.menu!![index]
    }

    override fun isConfigSetToReload(): Boolean? {
        return configPersistWorker.isConfigSetToReload()
    }

    override fun putAlertId(alertId: Int) {
        configPersistWorker.addAlertId(alertId)
    }

    override fun setConfigToReload(toReload: Boolean?) {
        // A null argument is stored as false.
        configPersistWorker.setConfigToReload(toReload == true)
    }


}
