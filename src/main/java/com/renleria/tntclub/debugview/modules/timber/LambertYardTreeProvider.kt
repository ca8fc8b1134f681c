/*
 * Supplies, through the Provider interface, the Timber tree of the shared LumberYard for the given
 * context.
 */
package com.renleria.tntclub.debugview.modules.timber

import android.content.Context
import io.palaima.debugdrawer.timber.data.LumberYard
import javax.inject.Provider
import timber.log.Timber

class LambertYardTreeProvider(
        private val context: Context
) : Provider<Timber.Tree> {
    override fun get(): Timber.Tree {
        val lumberyard = LumberYard.getInstance(context)
        // cleanUp runs on every get, before the tree is returned.
        lumberyard.cleanUp()
        return lumberyard.tree()
    }

}
