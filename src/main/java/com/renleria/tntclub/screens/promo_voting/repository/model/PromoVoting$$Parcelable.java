/*
 * Serializes a PromoVoting, including its options array and ConfigData, into an Android Parcel and
 * back for Parceler. write and read walk the fields in one fixed order, prefixing each object with
 * an identity key. An instance met twice in one pass is written once and restored as the same
 * object. Options go through PromoVotingOption$$Parcelable with the same identity collection, so
 * sharing spans the whole tree, while configData uses the platform's Parcelable mechanism.
 * Creator$$6 and writeToParcel each begin with a fresh identity collection.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renleria.tntclub.domain.voting.models.ConfigData;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoVoting$$Parcelable
    implements Parcelable, ParcelWrapper<PromoVoting>
{

  /**
   * Android looks up this static CREATOR field when unparcelling; reading starts with an empty
   * identity collection.
   */
  public static final Parcelable.Creator<PromoVoting$$Parcelable> CREATOR = new PromoVoting$$Parcelable.Creator$$6();
  private PromoVoting promoVoting$$0;

  public PromoVoting$$Parcelable(PromoVoting promoVoting$$2) {
    promoVoting$$0 = promoVoting$$2;
  }

  @SuppressWarnings("unchecked")
  public static PromoVoting read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    // Leading int is the identity key written by write; if it was seen before, the existing
    // instance is returned.
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$0 .containsKey(int$$0)) {
      // The key is reserved but its object is not finished, meaning the data refers back to an
      // object still being built, so reading stops.
      if (identityMap$$0 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PromoVoting) identityMap$$0 .get(int$$0);
    } else {
      // The new object is registered under a reserved key before its fields are read, and the
      // option reads that share this collection can see that key.
      int key$$0 = identityMap$$0 .reserve();
      PromoVoting promoVoting$$1 = new PromoVoting();
      identityMap$$0 .put(key$$0, promoVoting$$1);
      promoVoting$$1 .image = parcel$$2 .readString();
      promoVoting$$1 .buttonText = parcel$$2 .readString();
      promoVoting$$1 .imageAspectRatio = parcel$$2 .readFloat();
      promoVoting$$1 .backgroundColor = parcel$$2 .readString();
      promoVoting$$1 .additionalImage1 = parcel$$2 .readString();
      // Uses this class's loader to locate ConfigData's creator; ConfigData is Parcelable, as
      // writeParcelable requires.
      promoVoting$$1 .configData = (ConfigData) parcel$$2 .readParcelable(PromoVoting$$Parcelable.class.getClassLoader());
      promoVoting$$1 .buttonColor = parcel$$2 .readString();
      promoVoting$$1 .additionalImage2 = parcel$$2 .readString();
      // Booleans travel as ints: 1 is true and any other value is false.
      promoVoting$$1 .manyVotes = parcel$$2 .readInt() == 1;
      promoVoting$$1 .title = parcel$$2 .readString();
      promoVoting$$1 .textColor = parcel$$2 .readString();
      promoVoting$$1 .votingName = parcel$$2 .readString();
      promoVoting$$1 .voteDelayInMinutes = parcel$$2 .readInt();
      promoVoting$$1 .finalOne = parcel$$2 .readInt() == 1;
      promoVoting$$1 .rulesUrl = parcel$$2 .readString();
      // Array length, or -1 for a null array, e.g. 3 reads three options, 0 gives an empty array
      // and -1 restores null.
      int int$$1 = parcel$$2 .readInt();
      PromoVotingOption[] array$$0;
      if (int$$1 < 0) {
        array$$0 = null;
      } else {
        array$$0 = new PromoVotingOption[int$$1];
        for (int i$$0 = 0; i$$0 < int$$1; i$$0++) {
          array$$0 [i$$0] = PromoVotingOption$$Parcelable.read(parcel$$2, identityMap$$0);
        }
      }
      promoVoting$$1 .options = array$$0;
      // id is a long, so readLong keeps the stream aligned with writeLong in write.
      promoVoting$$1 .id = parcel$$2 .readLong();
      promoVoting$$1 .text = parcel$$2 .readString();
      promoVoting$$1 .voteButtonText = parcel$$2 .readString();
      promoVoting$$1 .status = parcel$$2 .readString();
      promoVoting$$1 .canVote = parcel$$2 .readInt() == 1;
      // Stored under the stream key as well, so later records with that key return this instance.
      identityMap$$0 .put(int$$0, promoVoting$$1);
      return promoVoting$$1;
    }
  }

  public static void write(PromoVoting promoVoting$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1 .getKey(promoVoting$$3);
    // A known instance is written as its key only, and read returns the shared object when it
    // meets that key.
    if (key$$1 != -1) {
      parcel$$3 .writeInt(key$$1);
    } else {
      parcel$$3 .writeInt(identityMap$$1 .put(promoVoting$$3));
      parcel$$3 .writeString(promoVoting$$3 .image);
      parcel$$3 .writeString(promoVoting$$3 .buttonText);
      parcel$$3 .writeFloat(promoVoting$$3 .imageAspectRatio);
      parcel$$3 .writeString(promoVoting$$3 .backgroundColor);
      parcel$$3 .writeString(promoVoting$$3 .additionalImage1);
      // A null configData is written as a null parcelable and read back as null.
      parcel$$3 .writeParcelable(promoVoting$$3 .configData, flags$$0);
      parcel$$3 .writeString(promoVoting$$3 .buttonColor);
      parcel$$3 .writeString(promoVoting$$3 .additionalImage2);
      parcel$$3 .writeInt(promoVoting$$3 .manyVotes?1:0);
      parcel$$3 .writeString(promoVoting$$3 .title);
      parcel$$3 .writeString(promoVoting$$3 .textColor);
      parcel$$3 .writeString(promoVoting$$3 .votingName);
      parcel$$3 .writeInt(promoVoting$$3 .voteDelayInMinutes);
      parcel$$3 .writeInt(promoVoting$$3 .finalOne?1:0);
      parcel$$3 .writeString(promoVoting$$3 .rulesUrl);
      // -1 marks a null options array so read can tell it apart from an empty one.
      if (promoVoting$$3 .options == null) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(promoVoting$$3 .options.length);
        PromoVotingOption[] arr$$0 = promoVoting$$3 .options;
        for (int i$$0 = 0; i$$0 < arr$$0.length; i$$0++) {
          // Every option shares identityMap$$1, so an option object appearing twice is written
          // once and read back as one instance.
          PromoVotingOption$$Parcelable.write(arr$$0[i$$0], parcel$$3, flags$$0, identityMap$$1);
        }
      }
      parcel$$3 .writeLong(promoVoting$$3 .id);
      parcel$$3 .writeString(promoVoting$$3 .text);
      parcel$$3 .writeString(promoVoting$$3 .voteButtonText);
      parcel$$3 .writeString(promoVoting$$3 .status);
      parcel$$3 .writeInt(promoVoting$$3 .canVote?1:0);
    }
  }

  @Override
  public PromoVoting getParcel() {
    return promoVoting$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    // Each call uses a fresh identity collection, so keys restart for every parcel written.
    PromoVoting$$Parcelable.write(promoVoting$$0, parcel$$4, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Stateless creator class reached only through CREATOR.
   */
  private static class Creator$$6
      implements Parcelable.Creator<PromoVoting$$Parcelable>
  {


    public PromoVoting$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new PromoVoting$$Parcelable(PromoVoting$$Parcelable.read(parcel$$1, new org.parceler.IdentityCollection()));
    }

    public PromoVoting$$Parcelable[] newArray(int size) {
      return new PromoVoting$$Parcelable[size];
    }

  }

}
