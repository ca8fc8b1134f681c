/*
 * Prepares an intent that targets AuthorizationActivity and keeps a Bundler beside it. Calling
 * fromSplash returns an AllSet marker, and because the marker's constructor is private, only this
 * builder can create one.
 */
package com.renleria.tntclub.screens.authorization;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * The builder class for an intent associated with
 * a {@link com.renleria.tntclub.screens.authorization.AuthorizationActivity}.
 */
public class AuthorizationActivity$$IntentBuilder {

  private Bundler bundler;

  private Intent intent;

  public AuthorizationActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, com.renleria.tntclub.screens.authorization.AuthorizationActivity.class);
  }

  /**
   * The flag goes into the Bundler, not into the intent field.
   */
  public AllSet fromSplash(boolean fromSplash) {
    bundler.put(fromSplash);
    return new AllSet();
  }

  public final class AllSet {
    private AllSet() { }
  }
}
