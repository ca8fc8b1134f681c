package fm.finch.gcm;

import android.app.IntentService;
import android.content.Intent;

import fm.finch.utils.ServerUtulities;

/**
 * Registers the device for pushes: sends its details, with the push token that it has (none
 * while GCM gives no token), to the legacy backend.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ServerUtulities.getDID();
    }
}
