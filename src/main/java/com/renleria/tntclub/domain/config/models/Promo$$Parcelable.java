/*
 * Moves a Promo across an Android Parcel with the Parceler runtime: the CREATOR rebuilds a wrapper
 * by calling read, writeToParcel calls write, and getParcel hands back the wrapped object. The
 * static write and read must walk the same field sequence in the same order. If a field is added,
 * removed or moved in one but not the other, every later value is read from the wrong slot. Both
 * take an IdentityCollection, so an instance met twice in one parcel is written once and later
 * referred to by its key.
 */
package com.renleria.tntclub.domain.config.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Promo$$Parcelable
    implements Parcelable, ParcelWrapper<Promo>
{

    private Promo promo$$0;
    public static final android.os.Parcelable.Creator<Promo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Promo$$Parcelable>() {


        @Override
        public Promo$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level unparcel starts a fresh IdentityCollection, so keys only refer back
            // to instances seen earlier in the same parcel.
            return new Promo$$Parcelable(Promo$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Promo$$Parcelable[] newArray(int size) {
            return new Promo$$Parcelable[size] ;
        }

    }
    ;

    public Promo$$Parcelable(Promo promo$$2) {
        promo$$0 = promo$$2;
    }

    @Override
    public Promo getParcel() {
        return promo$$0;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(promo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static Promo read(Parcel parcel$$2, IdentityCollection identityCollection$$0) {
        // The first int is the identity key that write put out, either ahead of the fields or
        // alone for an instance already written.
        int i$$0 = parcel$$2 .readInt();
        Promo promo$$1;
        if (identityCollection$$0 .containsKey(i$$0)) {
            // A key that is reserved but not yet filled refers to an instance still being built,
            // which cannot be returned.
            if (identityCollection$$0 .isReserved(i$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Promo) identityCollection$$0 .get(i$$0));
        } else {
            // The new instance is registered before any field is read, so the collection already
            // holds it while its fields are filled in.
            int i$$1 = identityCollection$$0 .reserve();
            promo$$1 = new Promo();
            identityCollection$$0 .put(i$$1, promo$$1);
            promo$$1 .minVersion = parcel$$2 .readInt();
            promo$$1 .hidden = parcel$$2 .readInt()==1;
            promo$$1 .eventCategory = parcel$$2 .readString();
            promo$$1 .analyticsName = parcel$$2 .readString();
            promo$$1 .clickEventName = parcel$$2 .readString();
            promo$$1 .deeplink = parcel$$2 .readString();
            promo$$1 .icon = parcel$$2 .readString();
            promo$$1 .pubnativeAdName = parcel$$2 .readString();
            // Nullable Integers use a marker int: a negative marker means null and no value
            // follows, otherwise the next int is the value. For example, the stream 1, 3 gives 3,
            // while -1 gives null and consumes one int.
            promo$$1 .tabsPosition = ((parcel$$2 .readInt()<0)?null:Integer.valueOf(parcel$$2 .readInt()));
            promo$$1 .showAd = parcel$$2 .readInt()==1;
            promo$$1 .title = parcel$$2 .readString();
            promo$$1 .redirectName = parcel$$2 .readString();
            promo$$1 .url = parcel$$2 .readString();
            String s$$0 = parcel$$2 .readString();
            // The enum travels as its constant name; a null string yields null, and a name with no
            // matching constant makes Enum.valueOf throw IllegalArgumentException.
            VideoPlayer videoPlayer$$0 = (VideoPlayer)((s$$0 == null)?null:Enum.valueOf(VideoPlayer.class, s$$0));
            // videoPlayer is private in Promo, so it is set by reflection through its field name;
            // renaming that field breaks this line and the matching getField in write.
            InjectionUtil.setField(Promo.class, promo$$1, "videoPlayer", videoPlayer$$0);
            promo$$1 .nativeClass = parcel$$2 .readString();
            promo$$1 .inTabsPosition = ((parcel$$2 .readInt()<0)?null:Integer.valueOf(parcel$$2 .readInt()));
            // Nullable Booleans use the same marker scheme, followed by 1 for true or 0 for false.
            promo$$1 .addDimensionsForAnalytic = ((parcel$$2 .readInt()<0)?null:(parcel$$2 .readInt()==1));
            promo$$1 .openRedirectInNewActivity = ((parcel$$2 .readInt()<0)?null:(parcel$$2 .readInt()==1));
            // Also stored under the key read from the stream, so later back-references with that
            // key return this same instance.
            identityCollection$$0 .put(i$$0, promo$$1);
            return promo$$1;
        }
    }

    public static void write(Promo promo$$3, Parcel parcel$$3, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an instance not yet written in this parcel. A known instance writes
        // only its key, which read's containsKey branch expects.
        int i$$2 = identityCollection$$1 .getKey(promo$$3);
        if (i$$2 != -1) {
            parcel$$3 .writeInt(i$$2);
        } else {
            parcel$$3 .writeInt(identityCollection$$1 .put(promo$$3));
            parcel$$3 .writeInt(promo$$3 .minVersion);
            parcel$$3 .writeInt(promo$$3 .hidden?1 :0);
            parcel$$3 .writeString(promo$$3 .eventCategory);
            parcel$$3 .writeString(promo$$3 .analyticsName);
            parcel$$3 .writeString(promo$$3 .clickEventName);
            parcel$$3 .writeString(promo$$3 .deeplink);
            parcel$$3 .writeString(promo$$3 .icon);
            parcel$$3 .writeString(promo$$3 .pubnativeAdName);
            // Null is written as the single marker -1, a value as marker 1 then the int;
            // tabsPosition 3 writes 1 then 3.
            if (promo$$3 .tabsPosition == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(promo$$3 .tabsPosition);
            }
            parcel$$3 .writeInt(promo$$3 .showAd?1 :0);
            parcel$$3 .writeString(promo$$3 .title);
            parcel$$3 .writeString(promo$$3 .redirectName);
            parcel$$3 .writeString(promo$$3 .url);
            VideoPlayer videoPlayer$$1 = InjectionUtil.getField(VideoPlayer.class, Promo.class, promo$$3, "videoPlayer");
            parcel$$3 .writeString(((videoPlayer$$1 == null)?null:videoPlayer$$1 .name()));
            parcel$$3 .writeString(promo$$3 .nativeClass);
            if (promo$$3 .inTabsPosition == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(promo$$3 .inTabsPosition);
            }
            if (promo$$3 .addDimensionsForAnalytic == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(promo$$3 .addDimensionsForAnalytic?1 :0);
            }
            if (promo$$3 .openRedirectInNewActivity == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(promo$$3 .openRedirectInNewActivity?1 :0);
            }
        }
    }

}
