/*
 * Row kinds; the adapter uses each constant's ordinal as the view type number.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

public enum MainGamesType {
    HEADER_TYPE,
    COLLECTION_TYPE,
}
