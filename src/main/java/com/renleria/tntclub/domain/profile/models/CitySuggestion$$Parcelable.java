/*
 * Wraps a CitySuggestion so it can travel in a Parcel. write and read share an IdentityCollection
 * that gives each object an integer key. The first time an object is met, its key and four strings
 * are written; later times write only the key. As a result, one instance written twice comes back
 * as one instance. Fields are read and set by name through InjectionUtil, not through accessors.
 */
package com.renleria.tntclub.domain.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for CitySuggestion (the city search's result). Fields are written and read in
 * one fixed order: id, city, region, editTextValue.
 */
public class CitySuggestion$$Parcelable
    implements Parcelable, ParcelWrapper<CitySuggestion>
{

    private CitySuggestion citySuggestion$$0;
    /**
     * Android rebuilds the wrapper through this creator, and each read starts with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<CitySuggestion$$Parcelable> CREATOR = new Parcelable.Creator<CitySuggestion$$Parcelable>() {


        @Override
        public CitySuggestion$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CitySuggestion$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public CitySuggestion$$Parcelable[] newArray(int size) {
            return new CitySuggestion$$Parcelable[size] ;
        }

    }
    ;

    public CitySuggestion$$Parcelable(CitySuggestion citySuggestion$$2) {
        citySuggestion$$0 = citySuggestion$$2;
    }

    @Override
    public CitySuggestion getParcel() {
        return citySuggestion$$0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts a fresh identity collection, so keys only have meaning
        // within this one parcel.
        write(citySuggestion$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static CitySuggestion read(Parcel parcel$$2, IdentityCollection identityCollection$$0) {
        // The key always comes first. A key already in the collection means this object was read
        // earlier in the same parcel.
        int i$$0 = parcel$$2 .readInt();
        if (identityCollection$$0 .containsKey(i$$0)) {
            // A key that is reserved but still has no object means the object was reached again
            // while it was being built, and reading cannot go on.
            if (identityCollection$$0 .isReserved(i$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CitySuggestion) identityCollection$$0 .get(i$$0));
        }
        // The empty object is stored under a reserved slot before its fields are read, so that any
        // reference reached during the read can find it.
        int i$$1 = identityCollection$$0 .reserve();
        CitySuggestion citySuggestion$$1 = new CitySuggestion();
        identityCollection$$0 .put(i$$1, citySuggestion$$1);
        // A Parcel carries no field names, so reading in any order other than the write's would
        // put each string into the wrong field.
        InjectionUtil.setField(CitySuggestion.class, citySuggestion$$1, "id", parcel$$2 .readString());
        InjectionUtil.setField(CitySuggestion.class, citySuggestion$$1, "city", parcel$$2 .readString());
        InjectionUtil.setField(CitySuggestion.class, citySuggestion$$1, "region", parcel$$2 .readString());
        InjectionUtil.setField(CitySuggestion.class, citySuggestion$$1, "editTextValue", parcel$$2 .readString());
        // Also stored under the key from the parcel, so later occurrences of that key return this
        // same instance.
        identityCollection$$0 .put(i$$0, citySuggestion$$1);
        return citySuggestion$$1;
    }

    public static void write(CitySuggestion citySuggestion$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an object not yet written in this parcel.
        int identity$$0 = identityCollection$$1 .getKey(citySuggestion$$3);
        if (identity$$0 != -1) {
            // For example, writing the same suggestion twice gives its key and four strings the
            // first time, and only the key the second time.
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put assigns and returns a new key. That key is written ahead of the fields so that
            // read meets it first.
            parcel$$3 .writeInt(identityCollection$$1 .put(citySuggestion$$3));
            parcel$$3 .writeString(InjectionUtil.getField(String.class, CitySuggestion.class, citySuggestion$$3, "id"));
            parcel$$3 .writeString(InjectionUtil.getField(String.class, CitySuggestion.class, citySuggestion$$3, "city"));
            parcel$$3 .writeString(InjectionUtil.getField(String.class, CitySuggestion.class, citySuggestion$$3, "region"));
            parcel$$3 .writeString(InjectionUtil.getField(String.class, CitySuggestion.class, citySuggestion$$3, "editTextValue"));
        }
    }

}
