/*
 * Moves a MainFeedHeader through an Android Parcel using the same identity scheme as the
 * attachment wrapper. write emits an identity number and then headerImage, avatarImage and title,
 * and read takes them back in that order. An instance seen before in the same parcel is written
 * only as its number, and read returns the instance it built before. Both methods must keep the
 * three strings in the same order.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MainFeedHeader$$Parcelable implements Parcelable, ParcelWrapper<com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader> {

    /**
     * The wrapped header; getParcel returns it after unparcelling.
     */
    private com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader mainFeedHeader;

    public MainFeedHeader$$Parcelable(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader header) {
        mainFeedHeader = header;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a fresh identity map for each top-level write.
        write(mainFeedHeader, parcel, flags, new IdentityCollection());
    }

    public static void write(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader header, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this header has not been written to this parcel yet.
        int identity = identityMap.getKey(header);
        if (identity != -1) {
            // A repeat in the same parcel is written as its number only.
            parcel.writeInt(identity);
        } else {
            // The identity number comes before the fields so that read can register the instance
            // first.
            parcel.writeInt(identityMap.put(header));
            parcel.writeString(header.headerImage);
            parcel.writeString(header.avatarImage);
            parcel.writeString(header.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader getParcel() {
        return mainFeedHeader;
    }

    public static final Parcelable.Creator<MainFeedHeader$$Parcelable> CREATOR = new Creator<MainFeedHeader$$Parcelable>() {

        @Override
        public MainFeedHeader$$Parcelable createFromParcel(Parcel parcel) {
            // Reads with a fresh identity map, to match writeToParcel.
            return new MainFeedHeader$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MainFeedHeader$$Parcelable[] newArray(int size) {
            return new MainFeedHeader$$Parcelable[size];
        }
    };

    public static com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved number means the instance is still under construction, so a reference
            // loop is reported by an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader) identityMap.get(identity);
        }
        // Reserves a slot and fills it with the empty header before any strings are read, so
        // nested lookups can find it.
        int reservedIdentity = identityMap.reserve();
        com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader header = new com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedHeader();
        identityMap.put(reservedIdentity, header);
        // Same order as write: headerImage, avatarImage, title.
        header.headerImage = parcel.readString();
        header.avatarImage = parcel.readString();
        header.title = parcel.readString();
        // Registers the finished header under the number read from the parcel.
        identityMap.put(identity, header);
        return header;
    }
}
