/*
 * Writes a ProfileItem into an Android Parcel and rebuilds it from one, following the Parceler
 * ParcelWrapper contract. write and read keep a single field order and share one
 * IdentityCollection per top-level parcel. An instance seen twice is therefore stored once, then
 * as an identity number, and comes back as the same object. read always builds a plain
 * ProfileItem, so subclass data such as a header's profile response is not carried.
 */
package com.renleria.tntclub.screens.profile.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfileItem$$Parcelable
    implements Parcelable, ParcelWrapper<ProfileItem>
{

    private ProfileItem profileItem$$0;
    public final static Parcelable.Creator<ProfileItem$$Parcelable> CREATOR = new Parcelable.Creator<ProfileItem$$Parcelable>() {


        @Override
        public ProfileItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProfileItem$$Parcelable[] newArray(int size) {
            return new ProfileItem$$Parcelable[size] ;
        }

    }
    ;

    public ProfileItem$$Parcelable(ProfileItem profileItem) {
        profileItem$$0 = profileItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profileItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ProfileItem profileItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this item was not written earlier in this parcel; otherwise only its identity
        // number is written.
        int identity = identityMap .getKey(profileItem);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(profileItem));
            parcel .writeInt(profileItem .actionId);
            parcel .writeInt(profileItem .iconRes);
            // The view type is stored by constant name, so reordering the enum keeps old parcels
            // readable. A renamed constant makes Enum.valueOf throw on read.
            parcel .writeString((profileItem .profileViewType == null)?null:((ProfileViewType) profileItem .profileViewType).name());
            parcel .writeString(profileItem .title);
            parcel .writeString(profileItem .url);
        }
    }

    @Override
    public ProfileItem getParcel() {
        return profileItem$$0;
    }

    public static ProfileItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A reserved identity belongs to an item that is still being read, so hitting one means a
        // loop that cannot be resolved.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProfileItem) identityMap .get(identity));
        }
        // The new item is registered under a reservation before its fields are read, then under
        // its written identity once it is complete.
        int reservation = identityMap .reserve();
        ProfileItem profileItem = new ProfileItem();
        identityMap .put(reservation, profileItem);
        // Fields are read in exactly the order write stores them; changing one side alone
        // misaligns every later value.
        profileItem .actionId = parcel .readInt();
        profileItem .iconRes = parcel .readInt();
        String profileViewTypeName = parcel .readString();
        profileItem .profileViewType = ((ProfileViewType)((profileViewTypeName == null)?null:Enum.valueOf(ProfileViewType.class, profileViewTypeName)));
        profileItem .title = parcel .readString();
        profileItem .url = parcel .readString();
        identityMap .put(identity, profileItem);
        return profileItem;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
