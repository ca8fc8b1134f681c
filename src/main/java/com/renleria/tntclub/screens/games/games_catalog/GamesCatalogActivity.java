/*
 * Screen that hosts a GamesCatalogFragment for the collectionId passed in its extras and shows the
 * title extra in the toolbar.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import android.os.Bundle;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;

public class GamesCatalogActivity extends BaseToolbarActivity {

    long collectionId;
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_games_catalog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        setTitle(title);
    }

    private void initFragment() {
        // The fragment is added only when main_frame is empty, so after recreation the restored
        // fragment is kept instead of being joined by a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new GamesCatalogFragmentBuilder(collectionId).build())
                    .commitAllowingStateLoss();
        }
    }

}
