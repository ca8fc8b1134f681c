/*
 * Listens for incoming SMS broadcasts. When a message comes from the sender name set in the
 * application config, it takes the first integer in the message body and posts it on the default
 * EventBus as an OnSmsReceivedEvent. The config is fetched from the Toothpick scope named
 * "ApplicationScope" on every broadcast. getIntentFilter supplies the filter used to register the
 * receiver.
 */
package com.renleria.tntclub.screens.authorization.enter_code_stage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.screens.authorization.AuthorizationEvents$OnSmsReceivedEvent;
import com.renleria.tntclub.utils.ObjectUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import toothpick.Toothpick;

@Deprecated
public class SMSBroadcastReceiver extends BroadcastReceiver {
    public SMSBroadcastReceiver() {
    }

    public void onReceive(final Context context, final Intent intent) {
        final Bundle bundle = intent.getExtras();
        if (bundle != null)
            try {
                // The "pdus" extra holds one raw PDU byte array per message part, and each part is
                // decoded and checked on its own.
                final Object[] pdusObj = (Object[]) bundle.get("pdus");

                final Config config = Toothpick
                        .openScope("ApplicationScope")
                        .getInstance(ConfigRepository.class)
                        .getConfig();
                for (Object pdu : pdusObj) {

                    final SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                    String smsSender = message.getDisplayOriginatingAddress();

                    // The sender is trimmed before it is compared with the configured SMS name,
                    // and messages from any other sender are skipped.
                    if (ObjectUtils.equals(config.getRegistration().getSmsName(), smsSender.trim())) {

                        // take the first number in the message as the code
                        String smsMessageText = message.getDisplayMessageBody().trim();
                        // Matches an optional minus sign followed by digits. For "Code: 4821,
                        // valid 5 min", the first find yields "4821".
                        final Pattern p = Pattern.compile("-?\\d+");
                        final Matcher m = p.matcher(smsMessageText);

                        if (m.find()) {
                            if (m.group() != null) {
                                EventBus.getDefault().post(new AuthorizationEvents$OnSmsReceivedEvent(m.group()));
                            }
                        }

                    }

                }
            } catch (Exception ignored) {

            }
    }

    /**
     * The filter carries only the SMS_RECEIVED action.
     */
    public IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        return intentFilter;
    }
}
