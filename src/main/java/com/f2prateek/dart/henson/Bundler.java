/*
 * Fills an android.os.Bundle through chained calls. create() wraps a fresh Bundle, each put writes
 * one entry and returns this same Bundler, and get() hands back the Bundle. Three keyless
 * overloads write under fixed keys.
 */
package com.f2prateek.dart.henson;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class Bundler {
  private final Bundle delegate;

  private Bundler(Bundle delegate) {
    this.delegate = delegate;
  }

  /**
   * Always stores under "fromSplash"; a second call overwrites the first value.
   */
  public final Bundler put(boolean value) {
    delegate.putBoolean("fromSplash", value);
    return this;
  }

  public final Bundler put(String key, int value) {
    delegate.putInt(key, value);
    return this;
  }

  public final Bundler put(String key, long value) {
    delegate.putLong(key, value);
    return this;
  }

  public final Bundler put(String key, String value) {
    delegate.putString(key, value);
    return this;
  }

  /**
   * This keyless overload always stores under "personId", unlike put(String, long), which takes
   * the key from the caller.
   */
  public final Bundler put(long value) {
    delegate.putLong("personId", value);
    return this;
  }

  public final Bundler put(String key, Parcelable value) {
    delegate.putParcelable(key, value);
    return this;
  }

  /**
   * Always stores under "redirectSource".
   */
  public final Bundler put(Serializable value) {
    delegate.putSerializable("redirectSource", value);
    return this;
  }

  public static Bundler create() {
    return new Bundler(new Bundle());
  }

  /**
   * Returns the wrapped Bundle itself, so puts made after this call still change it.
   */
  public Bundle get() {
    return delegate;
  }
}
