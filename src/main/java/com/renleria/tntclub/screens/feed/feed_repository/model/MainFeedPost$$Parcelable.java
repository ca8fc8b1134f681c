/*
 * Flattens a MainFeedPost into an Android Parcel and rebuilds it. The post's fields go in a fixed
 * order, and the header, attachments, voting and quiz info are handed to their own Parcelable
 * helpers, which share one IdentityCollection. writeToParcel and CREATOR each start a fresh
 * collection, so identity ids mean something only within one parcel. Any field added to
 * MainFeedPost needs a write and a read at the same position, or every later value is read from
 * the wrong offset.
 */
package com.renleria.tntclub.screens.feed.feed_repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renleria.tntclub.domain.config.models.VideoPlayer;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MainFeedPost (Parcels.wrap finds it by name), using the same identity
 * scheme as MainFeedHeader$$Parcelable. Nested objects are preceded by a marker: -1 for null. read
 * follows the order of write.
 */
public class MainFeedPost$$Parcelable implements Parcelable, ParcelWrapper<MainFeedPost> {

    private MainFeedPost mainFeedPost;

    public MainFeedPost$$Parcelable(MainFeedPost post) {
        mainFeedPost = post;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mainFeedPost, parcel, flags, new IdentityCollection());
    }

    public static void write(MainFeedPost post, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this parcel. A known object is
        // written as its id alone, so a post reached twice is stored once.
        int identity = identityMap.getKey(post);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the post and returns its new id. The id is written before the fields
            // so that read can register the instance before reading its nested objects.
            parcel.writeInt(identityMap.put(post));
            parcel.writeString(post.id);
            parcel.writeString(post.type);
            parcel.writeString(post.text);
            parcel.writeLong(post.date);
            // Nullable objects get a marker first: -1 for null, or 1 followed by the object's own
            // data.
            if (post.header == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                MainFeedHeader$$Parcelable.write(post.header, parcel, flags, identityMap);
            }
            if (post.attachments == null) {
                parcel.writeInt(-1);
            } else {
                // The array length doubles as the marker: null writes -1, and an empty array
                // writes 0, which read rebuilds as an empty array rather than null. For two
                // attachments it writes 2 and then each attachment.
                parcel.writeInt(post.attachments.length);
                for (MainFeedAttachment item : post.attachments) {
                    MainFeedAttachment$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            if (post.additionalAttachmentsCount == null) {
                parcel.writeInt(-1);
            } else {
                // Example: a count of 5 writes 1 then 5, while null writes -1 alone, which keeps
                // null apart from 0.
                parcel.writeInt(1);
                parcel.writeInt(post.additionalAttachmentsCount);
            }
            parcel.writeString(post.galleryType);
            parcel.writeString(post.socialType);
            if (post.voting == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                MainFeedVoting$$Parcelable.write(post.voting, parcel, flags, identityMap);
            }
            if (post.mainFeedQuizInfo == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                MainFeedQuizInfo$$Parcelable.write(post.mainFeedQuizInfo, parcel, flags, identityMap);
            }
            parcel.writeLong(post.quizId);
            parcel.writeString(post.finalQuizText);
            parcel.writeInt(post.likeCount);
            // Booleans travel as the ints 1 and 0, and read treats only 1 as true.
            parcel.writeInt(post.liked ? 1 : 0);
            parcel.writeInt(post.commentCount);
            parcel.writeInt(post.disableComments ? 1 : 0);
            parcel.writeLong(post.disableCommentsFrom);
            parcel.writeInt(post.disableLikes ? 1 : 0);
            parcel.writeInt(post.openPost ? 1 : 0);
            parcel.writeInt(post.textExpanded ? 1 : 0);
            parcel.writeString(post.buttonText);
            parcel.writeString(post.buttonLink);
            parcel.writeString(post.feedPixel);
            parcel.writeString(post.postPixel);
            parcel.writeInt(post.videoPost ? 1 : 0);
            parcel.writeInt(post.megafonPost ? 1 : 0);
            parcel.writeString(post.titleForMegafon);
            parcel.writeString(post.durationForMegafon);
            parcel.writeString(post.showId);
            // The enum travels as its name and null stays null; read maps it back with valueOf.
            parcel.writeString(post.videoPlayer == null ? null : post.videoPlayer.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MainFeedPost getParcel() {
        return mainFeedPost;
    }

    public static final Parcelable.Creator<MainFeedPost$$Parcelable> CREATOR = new Creator<MainFeedPost$$Parcelable>() {

        @Override
        public MainFeedPost$$Parcelable createFromParcel(Parcel parcel) {
            return new MainFeedPost$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MainFeedPost$$Parcelable[] newArray(int size) {
            return new MainFeedPost$$Parcelable[size];
        }
    };

    public static MainFeedPost read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id already in the map was read earlier in this parcel, so the same instance is
        // returned and shared references survive the round trip.
        if (identityMap.containsKey(identity)) {
            // A reserved id belongs to a slot taken by reserve but not yet filled by put.
            // Returning it would hand out a half-built instance, so Parceler throws instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MainFeedPost) identityMap.get(identity);
        }
        // The empty post is stored under the reserved slot before any field is read, so later
        // lookups in this parcel can find it.
        int reservedIdentity = identityMap.reserve();
        MainFeedPost post = new MainFeedPost();
        identityMap.put(reservedIdentity, post);
        post.id = parcel.readString();
        post.type = parcel.readString();
        post.text = parcel.readString();
        post.date = parcel.readLong();
        // Any negative marker means null, and the object's data follows only otherwise.
        post.header = parcel.readInt() < 0 ? null : MainFeedHeader$$Parcelable.read(parcel, identityMap);
        int attachmentsSize = parcel.readInt();
        if (attachmentsSize >= 0) {
            post.attachments = new MainFeedAttachment[attachmentsSize];
            for (int i = 0; i < attachmentsSize; i++) {
                post.attachments[i] = MainFeedAttachment$$Parcelable.read(parcel, identityMap);
            }
        }
        // This takes two reads: first the marker, then the count, but only when the marker is not
        // negative.
        post.additionalAttachmentsCount = parcel.readInt() < 0 ? null : parcel.readInt();
        post.galleryType = parcel.readString();
        post.socialType = parcel.readString();
        post.voting = parcel.readInt() < 0 ? null : MainFeedVoting$$Parcelable.read(parcel, identityMap);
        post.mainFeedQuizInfo = parcel.readInt() < 0 ? null : MainFeedQuizInfo$$Parcelable.read(parcel, identityMap);
        post.quizId = parcel.readLong();
        post.finalQuizText = parcel.readString();
        post.likeCount = parcel.readInt();
        post.liked = parcel.readInt() == 1;
        post.commentCount = parcel.readInt();
        post.disableComments = parcel.readInt() == 1;
        post.disableCommentsFrom = parcel.readLong();
        post.disableLikes = parcel.readInt() == 1;
        post.openPost = parcel.readInt() == 1;
        post.textExpanded = parcel.readInt() == 1;
        post.buttonText = parcel.readString();
        post.buttonLink = parcel.readString();
        post.feedPixel = parcel.readString();
        post.postPixel = parcel.readString();
        post.videoPost = parcel.readInt() == 1;
        post.megafonPost = parcel.readInt() == 1;
        post.titleForMegafon = parcel.readString();
        post.durationForMegafon = parcel.readString();
        post.showId = parcel.readString();
        String videoPlayer = parcel.readString();
        // valueOf throws IllegalArgumentException if the stored name matches no VideoPlayer
        // constant.
        post.videoPlayer = videoPlayer == null ? null : VideoPlayer.valueOf(videoPlayer);
        // Registers the finished post under the id read from the parcel, so later references to
        // that id resolve to it.
        identityMap.put(identity, post);
        return post;
    }
}
