package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import com.renleria.tntclub.systemdata.ViewUtilsKt;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 *  Represents an generated {@link toothpick.MemberInjector} for the class {@link FeedInstagramPhotoHolder}.
 *
 *  @see toothpick.MemberInjector
 *  @see toothpick.Toothpick
 */
public final class FeedInstagramPhotoHolder__MemberInjector implements MemberInjector<FeedInstagramPhotoHolder> {
  /**
   * Fills viewUtil from the given scope; the field must stay non-private for this direct
   * assignment.
   */
  @Override public void inject(FeedInstagramPhotoHolder target, Scope scope) {
    target.viewUtil = (ViewUtilsKt) scope.getInstance(ViewUtilsKt.class);
  }

}
