/*
 * Routes an incoming launch to the right screen and then closes itself. If a config is already
 * loaded and the authorization repository still wants the mail or name stage, it opens
 * authorization. Otherwise it hands the intent's URI to the redirect handler, and if the handler
 * does not route it, it opens the splash screen when no config exists yet or the main screen when
 * one does. Alongside this it asks Firebase Dynamic Links for a pending link and passes any link
 * found to the same handler.
 */
package com.renleria.tntclub.screens.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.authorization.AuthorizationNavigator;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;
import com.renleria.tntclub.utils.Henson;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import javax.inject.Inject;

import timber.log.Timber;

public class LauncherActivity extends BaseActivity {

    @Inject ConfigRepository configRepository;
    @Inject AuthorizationRepository authorizationRepository;
    @Inject RedirectHandlerKt redirectHandler;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final Uri data = intent.getData();

        // The config is checked first, so the authorization stages are only consulted once a
        // config has been loaded.
        if (configRepository.getConfig() != null && (authorizationRepository.isShowMailStage() || authorizationRepository.isShowNameStage())) {
            AuthorizationNavigator.openAuthorizationFromSplash(this);
            finish();
        } else {
            // The lookup is asynchronous, so the listener runs after onCreate has already done the
            // synchronous routing below.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful() && task.getException() != null) {
                            Timber.e(task.getException());
                        }
                        // A failed or cancelled task has no result to read
                        PendingDynamicLinkData data1 = task.isSuccessful() ? task.getResult() : null;
                        if (data1 != null && data1.getLink() != null) {
                            Uri deepLink = data1.getLink();
                            // A true result means the handler has taken over navigation for the
                            // dynamic link.
                            boolean shouldFinish = redirectHandler.handleRedirect(deepLink);
                            if (shouldFinish) {
                                finish();
                            }
                        }
                    });

            // False means the handler did not route the intent's URI, so the fallback screen
            // depends on whether a config exists.
            if (!redirectHandler.handleRedirect(data)) {
                if (configRepository.getConfig() == null) {
                    final Intent splashActivity = Henson.with(this).gotoSplashActivity()
                            .launchData(data)
                            .build();
                    splashActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(splashActivity);
                } else {
                    MainScreenNavigator.openMainActivityNewTask(this);
                }
            }
            finish();
        }
    }
}
