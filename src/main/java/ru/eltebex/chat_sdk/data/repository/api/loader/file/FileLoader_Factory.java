/*
 * Builds a new FileLoader on every get() from the Context its provider returns at that moment, and
 * keeps no instance of its own.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileLoader_Factory implements Factory<FileLoader> {
  private final Provider<Context> appContextProvider;

  public FileLoader_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FileLoader get() {
    return new FileLoader(appContextProvider.get());
  }
}
