/*
 * Row kinds of the games list; the adapter reports their ordinal, 0 for the header and 1 for game
 * cards.
 */
package com.renleria.tntclub.screens.games.all_games.adapter;

public enum AllGamesViewHolderType {
    HEADER_TYPE, GAME_TYPE
}
