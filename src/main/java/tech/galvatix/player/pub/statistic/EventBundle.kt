/*
 * Event parameters stored in a sparse int-keyed array whose keys come from EventBundleExtras; the
 * companion builds one-entry bundles.
 */
package tech.galvatix.player.pub.statistic

import androidx.collection.SparseArrayCompat

/**
 * Events params
 */

class EventBundle : SparseArrayCompat<Any>() {

    companion object {
        @JvmStatic
        fun single(@EventBundleExtras key: Int, value: Any?): EventBundle = EventBundle().apply {
            put(key, value)
        }

        @JvmStatic
        fun singleEvent(@EventBundleExtras key: Int): EventBundle = EventBundle().apply {
            put(key, null)
        }

        @JvmStatic
        internal fun log(message: String): EventBundle {
            return single(EventBundleExtras.LOG, message)
        }
    }

    /**
     * Null values are dropped, so putting null leaves any existing entry for that key in place.
     */
    override fun put(key: Int, value: Any?) {
        if (value != null)
            super.put(key, value)
    }

    fun mergeWith(eventBundle: EventBundle) {
        (0 until eventBundle.size()).map { eventBundle.keyAt(it) }.forEach {
            // Each value goes through put, so a value from the other bundle replaces any value
            // under the same key here.
            put(it, eventBundle[it])
        }
    }

}
