/*
 * Lets Android carry a TrackInfoResponse through a Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and delegate to the static write and read methods. Those two methods
 * must handle the four fields in the same order: cover, next, artist, title. Each object is
 * preceded by an int identity key, so an instance already written in the same pass is sent as its
 * key alone and read back as the same object.
 */
package com.renleria.tntclub.domain.music_radio.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TrackInfoResponse$$Parcelable implements Parcelable, ParcelWrapper<TrackInfoResponse> {
    private TrackInfoResponse trackInfoResponse$$0;
    /**
     * CREATOR rebuilds a wrapper around a new TrackInfoResponse read from the parcel.
     */
    public static final Creator<TrackInfoResponse$$Parcelable> CREATOR = new Creator<TrackInfoResponse$$Parcelable>() {

        @Override // android.os.Parcelable.Creator
        public TrackInfoResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new TrackInfoResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public TrackInfoResponse$$Parcelable[] newArray(int size) {
            return new TrackInfoResponse$$Parcelable[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public TrackInfoResponse$$Parcelable(TrackInfoResponse trackInfoResponse) {
        this.trackInfoResponse$$0 = trackInfoResponse;
    }

    @Override // org.parceler.ParcelWrapper
    public TrackInfoResponse getParcel() {
        return this.trackInfoResponse$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.trackInfoResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static TrackInfoResponse read(Parcel parcel, IdentityCollection identityCollection) {
        // This leading int is the identity key that write put first.
        int readInt = parcel.readInt();
        // A known key means the object was already read in this pass; if its slot is still only
        // reserved, the object is being built from itself, so reading stops with an exception.
        if (identityCollection.containsKey(readInt)) {
            if (identityCollection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TrackInfoResponse) identityCollection.get(readInt);
        }
        // The new object is registered under a reserved slot before its fields are read, then
        // stored under the key from the parcel once it is complete.
        int reserve = identityCollection.reserve();
        TrackInfoResponse result = new TrackInfoResponse();
        identityCollection.put(reserve, result);
        result.cover = parcel.readString();
        result.next = parcel.readLong();
        result.artist = parcel.readString();
        result.title = parcel.readString();
        identityCollection.put(readInt, result);
        return result;
    }

    public static void write(TrackInfoResponse trackInfoResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this pass; any other key is written
        // alone as a back-reference.
        int key = identityCollection.getKey(trackInfoResponse);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(trackInfoResponse));
        // Field order here must match read; Parcel's writeString accepts null, and readString
        // returns it as null.
        parcel.writeString(trackInfoResponse.cover);
        parcel.writeLong(trackInfoResponse.next);
        parcel.writeString(trackInfoResponse.artist);
        parcel.writeString(trackInfoResponse.title);
    }
}
