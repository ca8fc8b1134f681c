/*
 * Holds a single Flipper network plugin. The factory given to SingletonHolder ignores its Int
 * argument, and getNetworkFlipperPlugin returns the same plugin typed as FlipperPlugin.
 */
package ru.renritec.rutubeapi.manager.flippernet

import com.facebook.flipper.core.FlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import ru.renritec.rutubeapi.utils.SingletonHolder

class FlipperNet private constructor() {

    val networkFlipperPlugin: NetworkFlipperPlugin = NetworkFlipperPlugin()

    fun getNetworkFlipperPlugin(): FlipperPlugin? {
        return networkFlipperPlugin as? FlipperPlugin
    }

    companion object: SingletonHolder<FlipperNet, Int>({FlipperNet()})
}
