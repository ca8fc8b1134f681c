/*
 * Lets a PromoBanner travel through an Android Parcel by wrapping it for Parceler. write emits an
 * identity key, followed by the seven fields the first time an instance is seen. read mirrors that
 * order exactly and uses the identity collection to return the same object when a key repeats.
 * CREATOR and writeToParcel each start a fresh identity collection per top-level operation.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoBanner$$Parcelable
    implements Parcelable, ParcelWrapper<PromoBanner>
{

  public static final Parcelable.Creator<PromoBanner$$Parcelable> CREATOR = new Parcelable.Creator<PromoBanner$$Parcelable>() {
    @Override
    public PromoBanner$$Parcelable createFromParcel(Parcel parcel) {
      return new PromoBanner$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public PromoBanner$$Parcelable[] newArray(int size) {
      return new PromoBanner$$Parcelable[size];
    }

  };
  private PromoBanner promoBanner$$0;

  public PromoBanner$$Parcelable(PromoBanner promoBanner$$2) {
    promoBanner$$0 = promoBanner$$2;
  }

  @SuppressWarnings("unchecked")
  public static PromoBanner read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
    // Every record begins with an int key; a key already present means this object was read
    // earlier in the same pass and is shared rather than rebuilt.
    int int$$0 = parcel$$2 .readInt();
    if (identityMap$$0 .containsKey(int$$0)) {
      // A reserved key has no finished object yet, so reading throws instead of handing back a
      // placeholder.
      if (identityMap$$0 .isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PromoBanner) identityMap$$0 .get(int$$0);
    } else {
      // The empty instance is registered under a reserved key before any field is read.
      int key$$0 = identityMap$$0 .reserve();
      PromoBanner promoBanner$$1 = new PromoBanner();
      identityMap$$0 .put(key$$0, promoBanner$$1);
      // Field order must match write exactly because the Parcel carries no field names; swapping
      // two lines misreads every value after them.
      promoBanner$$1 .pixelUrl = parcel$$2 .readString();
      promoBanner$$1 .image = parcel$$2 .readString();
      promoBanner$$1 .aspectRatio = parcel$$2 .readFloat();
      promoBanner$$1 .position = parcel$$2 .readString();
      promoBanner$$1 .title = parcel$$2 .readString();
      promoBanner$$1 .gaEventName = parcel$$2 .readString();
      promoBanner$$1 .url = parcel$$2 .readString();
      // Also stored under the key taken from the stream, so later records carrying that key
      // resolve to this instance.
      identityMap$$0 .put(int$$0, promoBanner$$1);
      return promoBanner$$1;
    }
  }

  public static void write(PromoBanner promoBanner$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$1) {
    int key$$1 = identityMap$$1 .getKey(promoBanner$$3);
    // An instance already written in this pass is emitted as its key alone, e.g. the same banner
    // written twice produces its fields once and a bare key the second time.
    if (key$$1 != -1) {
      parcel$$3 .writeInt(key$$1);
    } else {
      parcel$$3 .writeInt(identityMap$$1 .put(promoBanner$$3));
      parcel$$3 .writeString(promoBanner$$3 .pixelUrl);
      parcel$$3 .writeString(promoBanner$$3 .image);
      parcel$$3 .writeFloat(promoBanner$$3 .aspectRatio);
      parcel$$3 .writeString(promoBanner$$3 .position);
      parcel$$3 .writeString(promoBanner$$3 .title);
      parcel$$3 .writeString(promoBanner$$3 .gaEventName);
      parcel$$3 .writeString(promoBanner$$3 .url);
    }
  }

  @Override
  public PromoBanner getParcel() {
    return promoBanner$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    PromoBanner$$Parcelable.write(promoBanner$$0, parcel$$4, flags, new org.parceler.IdentityCollection());
  }

}
