/*
 * Opens PassMediaAuthActivity from a fragment, a context or an activity. It does nothing when the
 * fragment has no context or when the context or activity is null. All three entry points share
 * one intent recipe.
 */
package com.renleria.tntclub.screens.authorization;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthActivity;

public final class AuthorizationNavigator {

    /**
     * Starting through the fragment rather than its context routes the launch via the fragment.
     */
    public static void openAuthorization(Fragment fragment) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.startActivity(getActivityIntent(fragment.getContext()));
    }

    public static void openAuthorization(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(getActivityIntent(context));
    }

    /**
     * Apart from its name, this behaves the same as the context overload.
     */
    public static void openAuthorizationFromSplash(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(getActivityIntent(activity));
    }

    private static Intent getActivityIntent(Context context) {
        Intent intent = new Intent(context, PassMediaAuthActivity.class);
        // Starting from a non-activity context requires a new task
        int flags = context instanceof Application ? Intent.FLAG_ACTIVITY_NEW_TASK : 0;
        // CLEAR_TOP finishes any activities above an existing PassMediaAuthActivity in the task,
        // so repeated calls reuse that screen instead of stacking copies.
        intent.addFlags(flags | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
}
