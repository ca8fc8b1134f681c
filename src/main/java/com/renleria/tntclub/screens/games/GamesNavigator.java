/*
 * Starts the games catalog and game detail screens, building each intent with the Henson builder
 * and passing the chosen collection or game as extras.
 */
package com.renleria.tntclub.screens.games;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;

import com.renleria.tntclub.domain.games.models.Collection;
import com.renleria.tntclub.domain.games.models.Game;
import com.renleria.tntclub.utils.Henson;

public class GamesNavigator {

    public static void openGamesCollection(Collection collection, Fragment from) {
        // Only the collection's id and title travel to the catalog, and the fragment's own context
        // builds the intent.
        from.startActivity(
                Henson
                        .with(from.getContext())
                        .gotoGamesCatalogActivity()
                        .collectionId(collection.getId())
                        .title(collection.getTitle())
                        .build()
        );
    }

    public static void openGameDetail(Game game, Context context) {
        // Nothing happens when the context is not an Activity, so a caller holding only an
        // application context gets neither navigation nor an error.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivity(
                    Henson.with(activity)
                            .gotoGameDetailActivity()
                            .game(game)
                            .build()
            );
        }
    }

}
