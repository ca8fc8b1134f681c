// Stand-in for the rtmsdk cashback VPN SDK (not the library), written from the app's calls: only
// the broadcast action that stops its VPN.
package com.pdatabank.rtmsdk.jni;

public final class RtmVpnService {

    /** Broadcast action that asks the VPN service to stop. */
    public static final String stopMessage = "com.pdatabank.rtmsdk.STOP_VPN";

    private RtmVpnService() {
    }
}
