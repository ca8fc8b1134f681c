package com.renleria.tntclub.utils;

import android.os.Bundle;

import org.parceler.Parcels;

import icepick.Bundler;

/** Keeps a @Parcel-annotated value (or a list of them) in saved state through Parceler. */
public class ParcelerIcePickBundler<T> implements Bundler<T> {

    @Override
    public void put(String key, T value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public T get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
