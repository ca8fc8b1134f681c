/*
 * Logs the user out across the app. It broadcasts RtmVpnService.stopMessage when NetworkUtils
 * reports the VPN enabled, tells the registration, profile and voting repositories to log out, and
 * clears the promo voting cache. It then opens the main screen. Every dependency comes from the
 * application scope returned by TntApp.getAppScope(), so doLogout needs no injection and can be
 * called statically.
 */
package com.renleria.tntclub.core.profile;

import android.content.Intent;

import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.voting.VotingRepository;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.promo_voting.repository.PromoVotingRepository;
import com.renleria.tntclub.utils.NetworkUtils;
import com.pdatabank.rtmsdk.jni.RtmVpnService;

public class LogoutHandler {

    public static void doLogout(){
        if (NetworkUtils.checkIfVpnIsEnabled()) {
            disableCashBack();
        }
        TntApp.getAppScope().getInstance(RegistrationRepository.class).doLogout();
        TntApp.getAppScope().getInstance(ProfileRepository.class).doLogout();
        TntApp.getAppScope().getInstance(VotingRepository.class).doLogout();
        TntApp.getAppScope().getInstance(PromoVotingRepository.class).clearCache();
        // Navigation comes last, so the screen opens only after the repositories are cleared. Its
        // menu is the one ConfigRepository maps to its default item.
        ConfigRepository configRepository = TntApp.getAppScope().getInstance(ConfigRepository.class);
        TntApp.getAppScope().getInstance(TntNavigator.class)
                .openMainActivityDefaultScreen(configRepository.getMenuForItem(configRepository.getDefaultItem()));
    }

    private static void disableCashBack() {
        // The stop request goes out as an Intent broadcast whose action is
        // RtmVpnService.stopMessage, sent through the application context.
        Intent intent = new Intent(RtmVpnService.stopMessage);
        TntApp.getAppContext().sendBroadcast(intent);
    }

}
