/*
 * Holds the URL lists that an advert reports statistics to and carries them across Parcels.
 * toJointStat merges several of them into one. writeToParcel and createFromParcel must use the
 * same order: the two string lists, then a presence flag and a count for tracking events, then a
 * count of extension events. Each element uses its own Parcelable code.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Содержит события статистики рекламы
 */
internal class AdvertStat(
    val throughEvents: List<String>?,
    val impressionEvents: List<String>?,
    val trackingEvents: List<UiTrackingEvent>?,
    val extensionEvents: List<UiExtensionEvent>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(throughEvents)
        dest.writeStringList(impressionEvents)
        // The nullable list is written as a 1/0 flag, then the size, then the elements, so the
        // reader can tell null apart from empty. For example, null becomes a single int 0, and two
        // events become 1, 2 and then both events.
        trackingEvents?.let { events ->
            dest.writeInt(1)
            dest.writeInt(events.size)
            events.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        // extensionEvents cannot be null, so no flag is written, only the count followed by each
        // element.
        dest.writeInt(extensionEvents.size)
        extensionEvents.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdvertStat> {
        override fun createFromParcel(parcel: Parcel): AdvertStat {
            // createStringArrayList restores null for a list that writeStringList wrote as null.
            val throughEvents = parcel.createStringArrayList()
            val impressionEvents = parcel.createStringArrayList()
            // A nonzero flag means a list was written and is followed by its size; zero restores
            // null.
            val trackingEvents = parcel.readInt().let { isTrackingEventsIsNull ->
                if (isTrackingEventsIsNull != 0) {
                    val size = parcel.readInt()
                    val events = ArrayList<UiTrackingEvent>(size)
                    repeat(size) {
                        events.add(UiTrackingEvent.CREATOR.createFromParcel(parcel))
                    }
                    events
                } else {
                    null
                }
            }
            val extensionEvents = parcel.readInt().let { size ->
                val ee = ArrayList<UiExtensionEvent>(size)
                repeat(size) {
                    ee.add(UiExtensionEvent.createFromParcel(parcel))
                }
                ee
            }

            return AdvertStat(throughEvents, impressionEvents, trackingEvents, extensionEvents)
        }

        override fun newArray(size: Int): Array<AdvertStat?> {
            return arrayOfNulls(size)
        }

        /**
         * Concatenates every list in the order of stats and skips the null ones, so the result
         * never holds null lists. An empty input gives four empty lists.
         */
        fun toJointStat(stats: List<AdvertStat>): AdvertStat {
            val throughEvents = mutableListOf<String>()
            val impressionEvents = mutableListOf<String>()
            val trackingEvents = mutableListOf<UiTrackingEvent>()
            val extensionEvents = mutableListOf<UiExtensionEvent>()

            stats.forEach {
                if (it.throughEvents != null) throughEvents.addAll(it.throughEvents)
                if (it.impressionEvents != null) impressionEvents.addAll(it.impressionEvents)
                if (it.trackingEvents != null) trackingEvents.addAll(it.trackingEvents)
                extensionEvents.addAll(it.extensionEvents)
            }

            return AdvertStat(throughEvents, impressionEvents, trackingEvents, extensionEvents)
        }
    }
}
