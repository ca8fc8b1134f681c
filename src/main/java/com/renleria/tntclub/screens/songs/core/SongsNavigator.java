/*
 * Opens the screen listing all videos of a singer, passing the person id and name through a
 * Henson-built intent.
 */
package com.renleria.tntclub.screens.songs.core;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.renleria.tntclub.utils.Henson;

public class SongsNavigator {

    private static Intent getSingerDetailAllVideoActivityIntent(Context context, long personId, String personName) {
        Intent intent = Henson.with(context)
                .gotoSingerDetailAllVideoActivity()
                .personId(personId)
                .personName(personName)
                .build();
        // CLEAR_TOP removes activities above an existing instance in the task, so reopening does
        // not stack copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    public static void openSingerDetailAllVideoActivity(Fragment fragment, long personId, String personName) {
        // getContext() returns null when the fragment is detached, so call this only while it is
        // attached.
        fragment.startActivity(getSingerDetailAllVideoActivityIntent(fragment.getContext(), personId, personName));
    }
}
