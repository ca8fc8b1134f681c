/*
 * Creates a MultipartConverter on each get(). It reads the Android ContentResolver from its
 * provider at that moment rather than when the factory itself is built.
 */
package ru.eltebex.common_sdk.api.multipart;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipartConverter_Factory implements Factory<MultipartConverter> {
  private final Provider<ContentResolver> contentResolverProvider;

  public MultipartConverter_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public MultipartConverter get() {
    return new MultipartConverter(contentResolverProvider.get());
  }
}
