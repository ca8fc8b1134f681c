/*
 * Creates a WebViewMusicVideoActivity for Toothpick. createInstance calls the no-argument
 * constructor, then lets WebViewMusicVideoActivity__MemberInjector fill its fields from the scope.
 * Every annotation flag returns false, and the target scope is the one the caller passed.
 */
package com.renleria.tntclub.screens.music_video;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebViewMusicVideoActivity__Factory implements Factory<WebViewMusicVideoActivity> {
  private MemberInjector<WebViewMusicVideoActivity> memberInjector = new WebViewMusicVideoActivity__MemberInjector();

  public WebViewMusicVideoActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebViewMusicVideoActivity webViewMusicVideoActivity = new WebViewMusicVideoActivity();
    // configRepository is set here, before the activity is returned and before onCreate can use
    // it.
    memberInjector.inject(webViewMusicVideoActivity, targetScope);
    return webViewMusicVideoActivity;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
