/*
 * Lets a PromoVotingOption travel in a Parcel through Parceler. write and read keep the same field
 * order: id, title, text, image, percent, status, sex and groupName, then selected and
 * votedWithEpica as ints. An IdentityCollection maps each object to an int key, so an object met a
 * second time is written as its key alone and read back as the same instance. writeToParcel and
 * CREATOR each start a fresh collection for their top-level object.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoVotingOption$$Parcelable
    implements Parcelable, ParcelWrapper<PromoVotingOption>
{

  public static final Parcelable.Creator<PromoVotingOption$$Parcelable> CREATOR = new Parcelable.Creator<PromoVotingOption$$Parcelable>() {
    @Override
    public PromoVotingOption$$Parcelable createFromParcel(Parcel parcel) {
      return new PromoVotingOption$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public PromoVotingOption$$Parcelable[] newArray(int size) {
      return new PromoVotingOption$$Parcelable[size];
    }

  };
  /**
   * The wrapped option; writeToParcel writes it and getParcel hands it back.
   */
  private PromoVotingOption promoVotingOption$$0;

  public PromoVotingOption$$Parcelable(PromoVotingOption promoVotingOption$$2) {
    promoVotingOption$$0 = promoVotingOption$$2;
  }

  @SuppressWarnings("unchecked")
  public static PromoVotingOption read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    int int$$0 = parcel$$2 .readInt();
    // A key already in the map means this object was read earlier from the same parcel, so that
    // instance is returned instead of a copy.
    if (identityMap$$0 .containsKey(int$$0)) {
      // A key that is only reserved belongs to an object still being built, so the data refers
      // back into it and reading cannot finish.
      if (identityMap$$0 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PromoVotingOption) identityMap$$0 .get(int$$0);
    } else {
      // Reserves a slot and stores the new object there before its fields are read.
      int key$$0 = identityMap$$0 .reserve();
      PromoVotingOption promoVotingOption$$1 = new PromoVotingOption();
      identityMap$$0 .put(key$$0, promoVotingOption$$1);
      promoVotingOption$$1 .id = parcel$$2 .readLong();
      promoVotingOption$$1 .title = parcel$$2 .readString();
      promoVotingOption$$1 .text = parcel$$2 .readString();
      promoVotingOption$$1 .image = parcel$$2 .readString();
      promoVotingOption$$1 .percent = parcel$$2 .readFloat();
      promoVotingOption$$1 .status = parcel$$2 .readString();
      promoVotingOption$$1 .sex = parcel$$2 .readString();
      promoVotingOption$$1 .groupName = parcel$$2 .readString();
      // Booleans travel as ints: 1 is true and any other value is false.
      promoVotingOption$$1 .selected = (parcel$$2 .readInt() == 1);
      promoVotingOption$$1 .votedWithEpica = (parcel$$2 .readInt() == 1);
      identityMap$$0 .put(int$$0, promoVotingOption$$1);
      return promoVotingOption$$1;
    }
  }

  public static void write(PromoVotingOption promoVotingOption$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1 .getKey(promoVotingOption$$3);
    // -1 means the object is not yet in the map.
    if (key$$1 != -1) {
      parcel$$3 .writeInt(key$$1);
    } else {
      // put adds the object and returns its new key, which is written ahead of the fields so that
      // read can register the object under that same number.
      parcel$$3 .writeInt(identityMap$$1 .put(promoVotingOption$$3));
      parcel$$3 .writeLong(promoVotingOption$$3 .id);
      parcel$$3 .writeString(promoVotingOption$$3 .title);
      parcel$$3 .writeString(promoVotingOption$$3 .text);
      parcel$$3 .writeString(promoVotingOption$$3 .image);
      parcel$$3 .writeFloat(promoVotingOption$$3 .percent);
      parcel$$3 .writeString(promoVotingOption$$3 .status);
      parcel$$3 .writeString(promoVotingOption$$3 .sex);
      parcel$$3 .writeString(promoVotingOption$$3 .groupName);
      parcel$$3 .writeInt(promoVotingOption$$3 .selected ? 1 : 0);
      parcel$$3 .writeInt(promoVotingOption$$3 .votedWithEpica ? 1 : 0);
    }
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(promoVotingOption$$0, parcel$$0, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    // The option holds no file descriptors, so no content flags are set.
    return 0;
  }

  @Override
  public PromoVotingOption getParcel() {
    return promoVotingOption$$0;
  }

}
