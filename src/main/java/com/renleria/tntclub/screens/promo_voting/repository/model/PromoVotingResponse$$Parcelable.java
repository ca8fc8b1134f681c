/*
 * Carries a PromoVotingResponse across an Android Parcel, writing the voting name, voting and
 * banner in that order and reading them back in the same order. An IdentityCollection maps each
 * object to an int key. An instance met again in the same pass is written as its key alone and
 * read back as the same object. writeToParcel and createFromParcel each start a fresh collection.
 */
package com.renleria.tntclub.screens.promo_voting.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoVotingResponse$$Parcelable implements Parcelable, ParcelWrapper<PromoVotingResponse> {

  private PromoVotingResponse promoVotingResponse;

  public PromoVotingResponse$$Parcelable(PromoVotingResponse promoVotingResponse) {
    this.promoVotingResponse = promoVotingResponse;
  }

  @Override
  public PromoVotingResponse getParcel() {
    return promoVotingResponse;
  }

  public static final Creator<PromoVotingResponse$$Parcelable> CREATOR = new Creator<PromoVotingResponse$$Parcelable>() {
    @Override
    public PromoVotingResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new PromoVotingResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PromoVotingResponse$$Parcelable[] newArray(int size) {
      return new PromoVotingResponse$$Parcelable[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(promoVotingResponse, parcel, flags, new IdentityCollection());
  }

  public static PromoVotingResponse read(Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    // A known key that is still reserved means this object is still being built further up the
    // same read and refers back to itself, which cannot be rebuilt. A finished key returns that
    // same instance.
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (PromoVotingResponse) identityCollection.get(key);
      }
    } else {
      // The new object is registered before its nested fields are read, and it is stored under the
      // key read from the parcel once they are done.
      int id = identityCollection.reserve();
      PromoVotingResponse promoVotingResponse = new PromoVotingResponse();
      identityCollection.put(id, promoVotingResponse);
      PromoVotingResponse promoVotingResponse$$0 = promoVotingResponse;
      promoVotingResponse$$0.votingName = parcel.readString();
      promoVotingResponse$$0.voting = PromoVoting$$Parcelable.read(parcel, identityCollection);
      promoVotingResponse$$0.banner = PromoBanner$$Parcelable.read(parcel, identityCollection);
      identityCollection.put(key, promoVotingResponse);
      return promoVotingResponse;
    }
  }

  public static void write(PromoVotingResponse promoVotingResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int id = identityCollection.getKey(promoVotingResponse);
    // getKey gives -1 for an object not yet written. For example, a response written twice with
    // one collection costs its fields once and a single int the second time.
    if (id != -1) {
      parcel.writeInt(id);
    } else {
      parcel.writeInt(identityCollection.put(promoVotingResponse));
      parcel.writeString(promoVotingResponse.votingName);
      PromoVoting$$Parcelable.write(promoVotingResponse.voting, parcel, flags, identityCollection);
      PromoBanner$$Parcelable.write(promoVotingResponse.banner, parcel, flags, identityCollection);
    }
  }

}
