// Stand-in for the rtmsdk cashback VPN SDK (not the library), written from the app's calls: the VPN
// service that the loyalty screens start once the user has allowed a VPN, and the broadcast action
// that stops it. No traffic is routed; the service only keeps its running state.
package com.pdatabank.rtmsdk.jni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;

public class RtmVpnService extends VpnService {

    /** Broadcast action that asks the VPN service to stop. */
    public static final String stopMessage = "com.pdatabank.rtmsdk.STOP_VPN";

    private static volatile boolean running;

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    /** Whether the VPN is up. */
    public static boolean isRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(stopMessage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stopReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopReceiver, filter);
        }
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }
}
