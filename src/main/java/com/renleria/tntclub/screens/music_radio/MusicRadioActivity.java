/*
 * Hosts the music radio screen: it sets the title, places a MusicRadioFragment in the main frame
 * once, and reopens the main activity whenever it finishes.
 */
package com.renleria.tntclub.screens.music_radio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;

public class MusicRadioActivity extends BaseToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.music_radio_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.tnt_music_radio);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the fragment first keeps the one the fragment manager restores after
        // recreation, instead of adding a second copy.
        Fragment fragment = fragmentManager.findFragmentById(R.id.main_frame);
        if (fragment == null) {
            fragment = new MusicRadioFragment();

            // commitAllowingStateLoss lets the transaction run even after state was saved, so a
            // commit after that save is not kept.
            fragmentManager.beginTransaction()
                    .replace(R.id.main_frame, fragment, null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the main activity opens as this one closes.
        MainScreenNavigator.openMainActivity(MusicRadioActivity.this);
    }
}
