/*
 * Writes a SubMenu into an Android Parcel and rebuilds it, wrapping the instance so it can travel
 * as a Parcelable through Parceler's ParcelWrapper. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two must keep exactly the
 * same field order and encodings: an int identity key first, then every field in sequence. An
 * instance already seen in the same pass is written as its key alone, and read resolves such a key
 * to the object it already built.
 */
package com.renleria.tntclub.domain.config.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SubMenu$$Parcelable implements Parcelable, ParcelWrapper<com.renleria.tntclub.domain.config.models.SubMenu> {

    /**
     * The wrapped instance, held by the reference given to the constructor and handed back
     * unchanged by getParcel.
     */
    private SubMenu subMenu$$0;

    public SubMenu$$Parcelable(SubMenu subMenu$$2) {
        subMenu$$0 = subMenu$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means de-duplication spans only this SubMenu. The map
        // is not passed on to the SubVoting entries, which go through their own writeParcelable.
        write(subMenu$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SubMenu subMenu$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet recorded. Any other value means this object was
        // already written in this pass, so only its key goes out and read returns the earlier
        // instance.
        int identity$$0 = identityMap$$0.getKey(subMenu$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put records the instance and returns its new key. That key precedes the body so that
            // read can register the object under the same number.
            int identity$$1 = identityMap$$0.put(subMenu$$1);
            parcel$$1.writeInt(identity$$1);
            // A null list is written as -1, and a list is written as its size followed by each
            // element. An empty list writes 0 and reads back as an empty list, not null.
            if (subMenu$$1.subVotes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(subMenu$$1.subVotes.size());
                for (com.renleria.tntclub.domain.config.models.SubVoting subVoting : subMenu$$1.subVotes) {
                    // writeParcelable stores each element's class name with it, so readParcelable
                    // can find that class's CREATOR through the class loader read passes in.
                    parcel$$1.writeParcelable(subVoting, flags);
                }
            }
            parcel$$1.writeString(subMenu$$1.previewUrl);
            parcel$$1.writeInt(subMenu$$1.minVersion);
            // Primitive booleans become 1 or 0; read treats only 1 as true.
            parcel$$1.writeInt((subMenu$$1.hidden) ? 1 : 0);
            parcel$$1.writeString(subMenu$$1.analyticsName);
            parcel$$1.writeString(subMenu$$1.deeplink);
            parcel$$1.writeString(subMenu$$1.pubnativeAdName);
            // Nullable Integer and Boolean fields use a flag int: -1 alone for null, otherwise 1
            // followed by the value. The four similar blocks below follow the same layout.
            if (subMenu$$1.tabsPosition == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(subMenu$$1.tabsPosition);
            }
            parcel$$1.writeString(subMenu$$1.cacheStatus);
            parcel$$1.writeInt((subMenu$$1.showAd) ? 1 : 0);
            parcel$$1.writeString(subMenu$$1.title);
            parcel$$1.writeString(subMenu$$1.redirectName);
            parcel$$1.writeString(subMenu$$1.url);
            parcel$$1.writeLong(subMenu$$1.cacheTime);
            // The enum goes out by its constant name, or as null. read maps it back with
            // Enum.valueOf, which throws IllegalArgumentException for a name with no matching
            // constant.
            parcel$$1.writeString(subMenu$$1.videoPlayer == null ? null : subMenu$$1.videoPlayer.name());
            parcel$$1.writeString(subMenu$$1.nativeClass);
            parcel$$1.writeString(subMenu$$1.votingName);
            if (subMenu$$1.inTabsPosition == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(subMenu$$1.inTabsPosition);
            }
            if (subMenu$$1.addDimensionsForAnalytic == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt((subMenu$$1.addDimensionsForAnalytic ? 1 : 0));
            }
            if (subMenu$$1.swipe == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt((subMenu$$1.swipe ? 1 : 0));
            }
            if (subMenu$$1.openRedirectInNewActivity == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt((subMenu$$1.openRedirectInNewActivity ? 1 : 0));
            }
        }
    }

    @Override
    public com.renleria.tntclub.domain.config.models.SubMenu getParcel() {
        return subMenu$$0;
    }

    public static final Parcelable.Creator<SubMenu$$Parcelable> CREATOR = new Parcelable.Creator<SubMenu$$Parcelable>() {
        @Override
        public SubMenu$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts its own IdentityCollection, mirroring writeToParcel.
            return new SubMenu$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public SubMenu$$Parcelable[] newArray(int size) {
            return new SubMenu$$Parcelable[size];
        }
    };

    /**
     * Reads fields back in exactly the order write emits them. Adding, removing or reordering a
     * field in one method without the other shifts every later read onto the wrong values.
     */
    public static SubMenu read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$3.readInt();
        // A known key means the object was already built in this pass. If its slot is still only
        // reserved, the object is still under construction, so read throws rather than return it.
        if (identityMap$$1.containsKey(identity$$2)) {
            if (identityMap$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SubMenu) identityMap$$1.get(identity$$2);
        }
        // The new instance is stored under a reserved slot before any field is read. At the end it
        // is also stored under the key read from the parcel.
        int reservation$$0 = identityMap$$1.reserve();
        SubMenu subMenu$$3 = new SubMenu();
        identityMap$$1.put(reservation$$0, subMenu$$3);
        int size$$0 = parcel$$3.readInt();
        ArrayList<com.renleria.tntclub.domain.config.models.SubVoting> arrayList$$0;
        if (size$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<com.renleria.tntclub.domain.config.models.SubVoting>(size$$0);
            for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                // The cast expects every element to be a SubVoting, and this wrapper's class
                // loader resolves the stored class names.
                arrayList$$0.add((com.renleria.tntclub.domain.config.models.SubVoting) parcel$$3.readParcelable(SubMenu$$Parcelable.class.getClassLoader()));
            }
        }
        subMenu$$3.subVotes = arrayList$$0;
        subMenu$$3.previewUrl = parcel$$3.readString();
        subMenu$$3.minVersion = parcel$$3.readInt();
        subMenu$$3.hidden = parcel$$3.readInt() == 1;
        subMenu$$3.analyticsName = parcel$$3.readString();
        subMenu$$3.deeplink = parcel$$3.readString();
        subMenu$$3.pubnativeAdName = parcel$$3.readString();
        // The ternary reads the flag first and reads the value only when the flag is not negative,
        // matching write's layout of -1, or 1 plus the value. The four nullable fields below work
        // the same way.
        subMenu$$3.tabsPosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        subMenu$$3.cacheStatus = parcel$$3.readString();
        subMenu$$3.showAd = parcel$$3.readInt() == 1;
        subMenu$$3.title = parcel$$3.readString();
        subMenu$$3.redirectName = parcel$$3.readString();
        subMenu$$3.url = parcel$$3.readString();
        subMenu$$3.cacheTime = parcel$$3.readLong();
        String enum$$0 = parcel$$3.readString();
        // A null name restores null; otherwise valueOf needs an exact, case-sensitive constant
        // name.
        subMenu$$3.videoPlayer = enum$$0 == null ? null : (VideoPlayer) Enum.valueOf(VideoPlayer.class, enum$$0);
        subMenu$$3.nativeClass = parcel$$3.readString();
        subMenu$$3.votingName = parcel$$3.readString();
        subMenu$$3.inTabsPosition = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt();
        subMenu$$3.addDimensionsForAnalytic = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        // This assignment replaces swipe's field initializer of true, so a swipe written as null
        // comes back null.
        subMenu$$3.swipe = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        subMenu$$3.openRedirectInNewActivity = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        identityMap$$1.put(identity$$2, subMenu$$3);
        return subMenu$$3;
    }
}
