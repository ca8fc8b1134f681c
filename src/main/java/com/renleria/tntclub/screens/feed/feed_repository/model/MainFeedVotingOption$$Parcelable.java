/*
 * Writes a MainFeedVotingOption into an Android Parcel and rebuilds it, keyed by an
 * IdentityCollection, so an instance met twice in one parcel is written once and read back as the
 * same object. writeToParcel and CREATOR each start a fresh collection, while the static write and
 * read take one, so a parent wrapper can share its map. Twelve fields follow the identity int in a
 * fixed order.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MainFeedVotingOption, using the same identity scheme as
 * MainFeedHeader$$Parcelable. read follows the order of write.
 */
public class MainFeedVotingOption$$Parcelable implements Parcelable, ParcelWrapper<MainFeedVotingOption> {

    private MainFeedVotingOption mainFeedVotingOption;

    public MainFeedVotingOption$$Parcelable(MainFeedVotingOption option) {
        mainFeedVotingOption = option;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mainFeedVotingOption, parcel, flags, new IdentityCollection());
    }

    public static void write(MainFeedVotingOption option, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; otherwise only its key is written. For
        // example, the second write of the same option into one parcel is a single int.
        int identity = identityMap.getKey(option);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(option));
            parcel.writeLong(option.id);
            parcel.writeString(option.title);
            parcel.writeString(option.image);
            parcel.writeInt(option.viewOrder);
            parcel.writeFloat(option.percent);
            // Booleans go as the ints 1 or 0, and read takes only 1 as true.
            parcel.writeInt(option.checked ? 1 : 0);
            parcel.writeInt(option.loading ? 1 : 0);
            parcel.writeString(option.isWrightAnswer);
            parcel.writeInt(option.optionVotes);
            parcel.writeInt(option.voteCount);
            parcel.writeInt(option.userVote);
            parcel.writeFloat(option.votesByPercent);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MainFeedVotingOption getParcel() {
        return mainFeedVotingOption;
    }

    public static final Parcelable.Creator<MainFeedVotingOption$$Parcelable> CREATOR = new Creator<MainFeedVotingOption$$Parcelable>() {

        @Override
        public MainFeedVotingOption$$Parcelable createFromParcel(Parcel parcel) {
            return new MainFeedVotingOption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MainFeedVotingOption$$Parcelable[] newArray(int size) {
            return new MainFeedVotingOption$$Parcelable[size];
        }
    };

    public static MainFeedVotingOption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity seen again means that instance is still being read, so the
            // reference loops and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MainFeedVotingOption) identityMap.get(identity);
        }
        // The new option is stored under a reserved key before its fields are read, so the map
        // already holds it while the fields are read.
        int reservedIdentity = identityMap.reserve();
        MainFeedVotingOption option = new MainFeedVotingOption();
        identityMap.put(reservedIdentity, option);
        option.id = parcel.readLong();
        option.title = parcel.readString();
        option.image = parcel.readString();
        option.viewOrder = parcel.readInt();
        option.percent = parcel.readFloat();
        option.checked = parcel.readInt() == 1;
        option.loading = parcel.readInt() == 1;
        option.isWrightAnswer = parcel.readString();
        option.optionVotes = parcel.readInt();
        option.voteCount = parcel.readInt();
        option.userVote = parcel.readInt();
        option.votesByPercent = parcel.readFloat();
        // Mapping the identity taken from the parcel lets a later occurrence of it return this
        // instance at the containsKey check.
        identityMap.put(identity, option);
        return option;
    }
}
