/*
 * Writes a GameResponse into an Android Parcel and rebuilds it, using the Parceler wrapper types.
 * write stores an identity key and then every field in a fixed order, and read consumes values in
 * that same order. Adding or moving a field therefore needs matching edits in both methods.
 * CREATOR is the hook Android uses to rebuild the wrapper.
 */
package com.renleria.tntclub.domain.games.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GameResponse$$Parcelable implements Parcelable, ParcelWrapper<GameResponse> {

	private GameResponse gameResponse;

	public GameResponse$$Parcelable(GameResponse gameResponse) {
		this.gameResponse = gameResponse;
	}

	@Override
	public GameResponse getParcel() {
		return gameResponse;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts a fresh IdentityCollection, so keys link objects only within
		// this one parcel.
		write(gameResponse, parcel, flags, new IdentityCollection());
	}

	public static void write(GameResponse gameResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A key other than -1 means this object was already written to this parcel. Only its key
		// goes out, and read maps it back to the instance it built earlier.
		int identity = identityMap.getKey(gameResponse);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put registers the object and returns a new key, which is written ahead of the fields
			// so that read can match it.
			parcel.writeInt(identityMap.put(gameResponse));
			parcel.writeString(gameResponse.gameId);
			parcel.writeString(gameResponse.urlAndroid);
			parcel.writeString(gameResponse.shortDescription);
			parcel.writeString(gameResponse.title);
			parcel.writeString(gameResponse.fullDescription);
			parcel.writeString(gameResponse.posterId);
			parcel.writeString(gameResponse.posterBase64Preview);
			parcel.writeString(gameResponse.pgRating);
			parcel.writeString(gameResponse.genres);
			parcel.writeString(gameResponse.dateUpdate);
			parcel.writeString(gameResponse.price);
			parcel.writeFloat(gameResponse.posterAspectRatio);
			parcel.writeString(gameResponse.ratingAndroid);
			parcel.writeString(gameResponse.priceAndroid);
			// The boolean travels as an int, 1 for true and 0 for false, matching the == 1 test in
			// read.
			parcel.writeInt(gameResponse.fullDescriptionShown ? 1 : 0);
			parcel.writeString(gameResponse.pgRatingAndroid);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GameResponse$$Parcelable> CREATOR = new Parcelable.Creator<GameResponse$$Parcelable>() {
		@Override
		public GameResponse$$Parcelable createFromParcel(Parcel parcel) {
			return new GameResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public GameResponse$$Parcelable[] newArray(int size) {
			return new GameResponse$$Parcelable[size];
		}
	};

	public static GameResponse read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved key belongs to an object still being built, so reading cannot continue.
			// An unreserved key is a finished object, and that same instance is returned.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (GameResponse) identityMap.get(identity);
			}
		}
		// The empty object is placed in a reserved slot before any field is read, which marks it
		// as under construction.
		int reservation = identityMap.reserve();
		GameResponse gameResponse = new GameResponse();
		identityMap.put(reservation, gameResponse);
		gameResponse.gameId = parcel.readString();
		gameResponse.urlAndroid = parcel.readString();
		gameResponse.shortDescription = parcel.readString();
		gameResponse.title = parcel.readString();
		gameResponse.fullDescription = parcel.readString();
		gameResponse.posterId = parcel.readString();
		gameResponse.posterBase64Preview = parcel.readString();
		gameResponse.pgRating = parcel.readString();
		gameResponse.genres = parcel.readString();
		gameResponse.dateUpdate = parcel.readString();
		gameResponse.price = parcel.readString();
		gameResponse.posterAspectRatio = parcel.readFloat();
		gameResponse.ratingAndroid = parcel.readString();
		gameResponse.priceAndroid = parcel.readString();
		gameResponse.fullDescriptionShown = parcel.readInt() == 1;
		gameResponse.pgRatingAndroid = parcel.readString();
		// The finished object is stored under the key read from the parcel, so later references
		// carrying that key resolve to it.
		identityMap.put(identity, gameResponse);
		return gameResponse;
	}

}
