/*
 * Opens the project detail screen, with the project model and redirect source packed into the
 * intent by the Henson builder. One method starts it from an Activity. The other starts it from
 * any Context, as a new task with MainActivity placed beneath it.
 */
package com.renleria.tntclub.screens.projects.presentation.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renleria.tntclub.screens.main_screen.MainActivity;
import com.renleria.tntclub.utils.Henson;

public final class ProjectDetailNavigator {

    public static void openProjectDetail(Activity activity,
                                         ProjectModel project,
                                         ProjectDetailRedirect redirectSource) {

        Intent intent = Henson.with(activity).gotoProjectDetailActivity()
                .projectModel(project)
                .redirectSource(redirectSource)
                .build();
        activity.startActivity(intent);

    }

    public static void openProjectDetailWithContext(Context context,
                                                    ProjectModel project,
                                                    ProjectDetailRedirect redirectSource) {

        // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK on the first intent. startActivities
        // launches the array in order, so the detail screen ends on top and Back returns to
        // MainActivity.
        Intent intentMain = new Intent(context, MainActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent intent = Henson.with(context).gotoProjectDetailActivity()
                .projectModel(project)
                .redirectSource(redirectSource)
                .build();

        context.startActivities(new Intent[]{
                intentMain,
                intent
        });
    }
}
