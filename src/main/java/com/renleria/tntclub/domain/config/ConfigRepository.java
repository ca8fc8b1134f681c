/*
 * Declares the contract for reaching the app configuration: an RxJava Observable that loads a
 * Config, lookups of menus, player and page settings, a flag marking the config for reload, and a
 * store of alert ids.
 */
package com.renleria.tntclub.domain.config;

import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.LiveShow;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.PlayerType;
import com.renleria.tntclub.domain.config.models.VideoPlayer;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public interface ConfigRepository {

    Observable<Config> loadConfigSync();
    Config getConfig();
    int getDefaultItem();
    Menu getMenuForItem(int activityItemId);
    Menu getMenuWithName();
    PlayerType getPlayerType();
    VideoPlayer getSubMenuVideoPlayer(String shortTag);

    String getEmbedPage();
    public LiveShow getLiveShow();
    String getDanceConfig();

    void setConfigToReload(Boolean aBoolean);

    Boolean isConfigSetToReload();

    /**
     * Alert ids go in one at a time and come back together as a boxed Integer array from
     * getAlertIds.
     */
    void putAlertId(int id);

    Integer[] getAlertIds();
}
