/*
 * When Firebase issues a new messaging token, looks up the RegistrationRepository in the Toothpick
 * scope named "ApplicationScope" and, if hasDSession is true, subscribes to its update call and
 * ignores the response body.
 */
package com.renleria.tntclub.core.firebase;

import com.renleria.tntclub.base.repository.api.AutoDisposable;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.google.firebase.messaging.FirebaseMessagingService;

import okhttp3.ResponseBody;

import toothpick.Toothpick;

public class InstanceIDListenerService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        RegistrationRepository registrationRepository = Toothpick.openScope(
                "ApplicationScope").getInstance(RegistrationRepository.class);
        // Without a session no update request is made for this token.
        if (!registrationRepository.hasDSession()) {
            return;
        }
        registrationRepository.update().subscribe(new AutoDisposable<ResponseBody>() {
            @Override
            public void onNext(ResponseBody s) {
            }
        });
    }

}
