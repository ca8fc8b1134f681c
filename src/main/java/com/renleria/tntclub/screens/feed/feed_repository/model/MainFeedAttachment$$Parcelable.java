/*
 * Moves a MainFeedAttachment through an Android Parcel, field by field. write emits an identity
 * number followed by the fields, and read takes them back in exactly the same order, so a field
 * added to one method must be added to the other at the same position. The IdentityCollection
 * means an instance met twice in one parcel is written once and later referred to by its number.
 * Private fields of the model are read and written reflectively through InjectionUtil, and the
 * protected ones directly, since this class shares the model's package.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MainFeedAttachment$$Parcelable implements Parcelable, ParcelWrapper<com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment> {

    /**
     * The wrapped model; getParcel returns it after unparcelling.
     */
    private com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment mainFeedAttachment;

    public MainFeedAttachment$$Parcelable(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment attachment) {
        mainFeedAttachment = attachment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a fresh identity map for each top-level write, so identity numbers only mean
        // something within this one parcel.
        write(mainFeedAttachment, parcel, flags, new IdentityCollection());
    }

    public static void write(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment attachment, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance that has not been written to this parcel yet.
        int identity = identityMap.getKey(attachment);
        if (identity != -1) {
            // Already written: only its number is emitted, and read returns the instance it built
            // earlier.
            parcel.writeInt(identity);
        } else {
            // The new identity number goes first so that read can register the instance before it
            // reads any field.
            parcel.writeInt(identityMap.put(attachment));
            parcel.writeInt(attachment.imageWidth);
            // Booleans are stored as ints, 1 for true and 0 for false.
            parcel.writeInt(attachment.simpleWebViewVideo ? 1 : 0);
            // umaOnly is private, so its value is fetched by reflection and unboxed from Boolean.
            parcel.writeInt((Boolean) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaOnly") ? 1 : 0);
            parcel.writeString(attachment.image);
            parcel.writeString(attachment.embeddedVideo);
            parcel.writeString((String) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "videoUmaTrackId"));
            parcel.writeString((String) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaContentType"));
            parcel.writeString((String) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "videoType"));
            parcel.writeString((String) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "plugUrl"));
            // From here on the order must stay in step with read: base64, aspectRatio, videoId,
            // type, imageHeight, umaShowId, youtubeId, directVideo.
            parcel.writeString(attachment.base64);
            parcel.writeFloat(attachment.aspectRatio);
            parcel.writeString(attachment.videoId);
            parcel.writeString(attachment.type);
            parcel.writeInt(attachment.imageHeight);
            parcel.writeString((String) InjectionUtil.getField(Object.class, com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaShowId"));
            // The youtubeId cache is parcelled too, so a value already worked out by getYoutubeId
            // survives the trip.
            parcel.writeString(attachment.youtubeId);
            parcel.writeString(attachment.directVideo);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment getParcel() {
        return mainFeedAttachment;
    }

    public static final Parcelable.Creator<MainFeedAttachment$$Parcelable> CREATOR = new Creator<MainFeedAttachment$$Parcelable>() {

        @Override
        public MainFeedAttachment$$Parcelable createFromParcel(Parcel parcel) {
            // Uses a fresh identity map, matching the fresh one used in writeToParcel.
            return new MainFeedAttachment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MainFeedAttachment$$Parcelable[] newArray(int size) {
            return new MainFeedAttachment$$Parcelable[size];
        }
    };

    public static com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the identity number that write emitted.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved entry belongs to an instance that is still being built, so meeting it
            // again means a reference cycle, and read stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A number seen before returns the same instance, which keeps shared references
            // shared.
            return (com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment) identityMap.get(identity);
        }
        // Reserves a slot and fills it at once with the empty instance, so nested reads can find
        // it while its fields are still being set.
        int reservedIdentity = identityMap.reserve();
        // Needs the public no-argument constructor of MainFeedAttachment.
        com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment attachment = new com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment();
        identityMap.put(reservedIdentity, attachment);
        attachment.imageWidth = parcel.readInt();
        // Only the value 1 counts as true; any other int gives false.
        attachment.simpleWebViewVideo = parcel.readInt() == 1;
        // Private fields are set by reflection, in the same positions where write fetched them.
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaOnly", parcel.readInt() == 1);
        attachment.image = parcel.readString();
        attachment.embeddedVideo = parcel.readString();
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "videoUmaTrackId", parcel.readString());
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaContentType", parcel.readString());
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "videoType", parcel.readString());
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "plugUrl", parcel.readString());
        attachment.base64 = parcel.readString();
        attachment.aspectRatio = parcel.readFloat();
        attachment.videoId = parcel.readString();
        attachment.type = parcel.readString();
        attachment.imageHeight = parcel.readInt();
        InjectionUtil.setField(com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment.class, attachment, "umaShowId", parcel.readString());
        attachment.youtubeId = parcel.readString();
        attachment.directVideo = parcel.readString();
        // Registers the finished instance under the number read from the parcel, so later
        // references to that number return it.
        identityMap.put(identity, attachment);
        return attachment;
    }
}
