/*
 * Builds the Intent that starts SplashActivity. Extras are gathered in a Bundler and copied into
 * the intent only when build is called.
 */
package com.renleria.tntclub.screens.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code SplashActivity}. launchData is optional.
 */
public class SplashActivity$$IntentBuilder {
  private final Intent intent;

  private final Bundler bundler;

  public SplashActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, SplashActivity.class);
  }

  public SplashActivity$$IntentBuilder launchData(Uri launchData) {
    // This key must match the "launchData" extra that SplashActivity's extra injector reads.
    bundler.put("launchData", launchData);
    return this;
  }

  public Intent build() {
    // Each build copies into the same intent object and returns it.
    intent.putExtras(bundler.get());
    return intent;
  }
}
