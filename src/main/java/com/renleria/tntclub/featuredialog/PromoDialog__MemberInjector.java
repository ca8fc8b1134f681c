/*
 * Sets PromoDialog's imageLoader and viewUtilsKt fields to the ImageLoader and ViewUtilsKt
 * instances the given scope supplies; PromoDialog__Factory runs it right after constructing each
 * dialog.
 */
package com.renleria.tntclub.featuredialog;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoDialog__MemberInjector implements MemberInjector<com.renleria.tntclub.featuredialog.PromoDialog> {

  @Override
  public void inject(com.renleria.tntclub.featuredialog.PromoDialog target, Scope scope) {
    target.imageLoader = scope.getInstance(com.renleria.tntclub.common.image_loader.ImageLoader.class);
    target.viewUtilsKt = scope.getInstance(com.renleria.tntclub.systemdata.ViewUtilsKt.class);
  }

}
