/*
 * Sets the imageLoader field of an already built HeaderViewHolder by looking up ImageLoader in the
 * Toothpick scope it is given.
 */
package com.renleria.tntclub.featureshop.delegates;

import com.renleria.tntclub.common.image_loader.ImageLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeaderViewHolder__MemberInjector
    implements
      MemberInjector<HeaderViewHolder> {
  @Override
  public void inject(HeaderViewHolder target, Scope scope) {
    target.imageLoader = scope.getInstance(ImageLoader.class);
  }
}
