/*
 * Builds the intent that opens the music radio activity, and can also launch it directly; the
 * launcher reuses the builder, so both paths set the same clear-top and reorder-to-front flags.
 */
package com.renleria.tntclub.screens.music_radio;

import android.content.Context;
import android.content.Intent;

public class MusicRadioNavigator {

    public static void startMusicRadioActivity(Context context) {
        context.startActivity(getMusicRadioActivityIntent(context));
    }

    public static Intent getMusicRadioActivityIntent(Context context) {
        Intent intent = new Intent(context, MusicRadioActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
}
