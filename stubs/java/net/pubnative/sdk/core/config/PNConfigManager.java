/* Stand-in for the Pubnative SDK (not served): only the listener type that the stray
 * net/pubnative/sdk/core/config/model/PNConfigRequestModel.java names. */
package net.pubnative.sdk.core.config;

public class PNConfigManager {

    public interface Listener {
    }
}
