/* Stand-in for the Pubnative SDK's ad request (not served). Ad services are not rebuilt: every
 * request answers "fail" through its listener, on the main thread, as the real one answers. */
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNRequest {

    public interface Listener {
        void onPNRequestLoadFinish(PNAdModel model);

        void onPNRequestLoadFail();
    }

    public void start(Context context, String placement, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPNRequestLoadFail();
            }
        });
    }
}
