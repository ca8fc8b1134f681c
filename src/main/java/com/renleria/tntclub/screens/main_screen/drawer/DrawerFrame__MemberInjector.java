/*
 * Fills DrawerFrame's package-visible adapter field with a DrawerAdapter taken from the given
 * scope.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DrawerFrame__MemberInjector implements MemberInjector<DrawerFrame> {
  @Override
  public void inject(DrawerFrame target, Scope scope) {
    target.adapter = scope.getInstance(DrawerAdapter.class);
  }

}
