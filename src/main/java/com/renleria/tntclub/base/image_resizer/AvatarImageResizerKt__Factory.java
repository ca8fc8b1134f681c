/*
 * Lets Toothpick create an AvatarImageResizerKt by resolving a ViewUtilsKt and an ImageUtilsKt
 * from the given scope and handing them to the constructor. The scope is used as is, and every
 * flag returns false, so each request builds a new resizer.
 */
package com.renleria.tntclub.base.image_resizer;

import com.renleria.tntclub.systemdata.ImageUtilsKt;
import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

public final class AvatarImageResizerKt__Factory implements Factory<AvatarImageResizerKt> {
  @Override
  public AvatarImageResizerKt createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ViewUtilsKt param0 = (ViewUtilsKt)scope.getInstance(ViewUtilsKt.class);
    ImageUtilsKt param1 = (ImageUtilsKt)scope.getInstance(ImageUtilsKt.class);
    // Argument order follows the constructor: the view helper first, then the image helper.
    return new AvatarImageResizerKt(param0, param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
