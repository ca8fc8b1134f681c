/*
 * Hosts the game detail screen: it takes the Game set from the launching intent and places a
 * GameDetailFragment built with that game into main_frame.
 */
package com.renleria.tntclub.screens.games.game_detail;

import android.os.Bundle;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.domain.games.models.Game;

public class GameDetailActivity extends BaseActivity {

    @InjectExtra
    Game game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // only added when the frame is empty, which avoids a second copy. game must already be set
        // here because it goes into the fragment arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_frame, new GameDetailFragmentBuilder(game).build())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }
}
