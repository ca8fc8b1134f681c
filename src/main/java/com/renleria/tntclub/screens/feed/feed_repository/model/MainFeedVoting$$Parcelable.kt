/*
 * Lets Android pass a MainFeedVoting through a Parcel by writing and reading its fields in one
 * fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection, while the static
 * read and write hand the same collection down to MainFeedVotingOption$$Parcelable. Through that
 * collection, an object met again within one pass is written as its id alone. The order of writes
 * in write must match the order of reads in read; changing one side alone shifts every later
 * field.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `MainFeedVoting$$Parcelable`(private val mainFeedVoting: MainFeedVoting) : Parcelable,
    ParcelWrapper<MainFeedVoting> {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`MainFeedVoting$$Parcelable`> =
            object : Parcelable.Creator<`MainFeedVoting$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `MainFeedVoting$$Parcelable` {
                    return `MainFeedVoting$$Parcelable`(read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`MainFeedVoting$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(`in`: Parcel, _identityCollection: IdentityCollection): MainFeedVoting {
            var _output: MainFeedVoting
            val _nextId: Int = `in`.readInt()
            if (_identityCollection.containsKey(_nextId)) {
                // A reserved id belongs to an object whose fields are still being read, so the
                // read throws rather than return it half built.
                if (_identityCollection.isReserved(_nextId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                _output =
                    _identityCollection.get(_nextId) as com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting
            } else {
                // The new object is stored under a reserved temporary id before its fields, and
                // the nested options, are read.
                val _tempId: Int = _identityCollection.reserve()
                _output =
                    com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVoting()
                _identityCollection.put(_tempId, _output)
                // Only the value 1 gives true, so any other stored int reads as false.
                val _cached: Boolean = `in`.readInt() == 1
                _output.sorted = _cached
                val _cached1: String? = `in`.readString()
                _output.question = _cached1
                val _cached2: Int = `in`.readInt()
                // A negative length marks a null array
                val _attr2: Array<com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedVotingOption>? =
                    if (_cached2 < 0) null else Array(_cached2) {
                        // Options share this identity collection, so an option met twice in one
                        // stream resolves to one instance.
                        `MainFeedVotingOption$$Parcelable`.read(`in`, _identityCollection)
                    }
                _output.options = _attr2
                val _cached3: Long = `in`.readLong()
                _output.id = _cached3
                val _cached4: String? = `in`.readString()
                _output.wrightQuizAnswer = _cached4
                // A negative marker means null, otherwise the value follows
                val _cached6: Boolean? = if (`in`.readInt() < 0) null else `in`.readInt() == 1
                _output.canVote = _cached6
                val _cached7: String? = `in`.readString()
                _output.status = _cached7
                // The finished object is filed under the id read from the stream, so later records
                // carrying that id return this instance.
                _identityCollection.put(_nextId, _output)
            }
            return _output
        }

        @JvmStatic
        fun write(
            parcel: MainFeedVoting,
            outstring: Parcel,
            flags: Int,
            _identityCollection: IdentityCollection
        ) {
            // getKey gives -1 for an object not yet written; any other key writes only the id,
            // which read resolves from its cache.
            val _nextId: Int = _identityCollection.getKey(parcel)
            if (_nextId != -1) {
                outstring.writeInt(_nextId)
            } else {
                val _id: Int = _identityCollection.put(parcel)
                outstring.writeInt(_id)
                outstring.writeInt(if (parcel.sorted) 1 else 0)
                outstring.writeString(parcel.question)
                val options = parcel.options
                if (options == null) {
                    // For example, null writes -1, while three options write 3 followed by three
                    // option records.
                    outstring.writeInt(-1)
                } else {
                    outstring.writeInt(options.size)
                    for (mainFeedVotingOp in options) {
                        `MainFeedVotingOption$$Parcelable`.write(
                            mainFeedVotingOp,
                            outstring,
                            flags,
                            _identityCollection
                        )
                    }
                }
                outstring.writeLong(parcel.id)
                outstring.writeString(parcel.wrightQuizAnswer)
                val _this: Boolean? = parcel.canVote
                if (null == _this) {
                    // Null writes one int, -1; a value writes 1 and then 1 or 0, which is why read
                    // pulls a second int only after a non-negative marker.
                    outstring.writeInt(-1)
                } else {
                    outstring.writeInt(1)
                    outstring.writeInt(if (_this) 1 else 0)
                }
                outstring.writeString(parcel.status)
            }
        }
    }

    override fun getParcel(): MainFeedVoting {
        return mainFeedVoting
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With a new collection on each call, instances are shared only within this one voting and its
     * options.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(mainFeedVoting, parcel, flags, IdentityCollection())
    }

}
