/*
 * url() stores the link in the bundler and returns AllSet, whose build() copies that bundle into
 * the intent as the extras WebActivity reads back.
 */
package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code WebActivity}.
 */
public class WebActivity$$IntentBuilder {
  private final Intent intent;

  private final Bundler bundler;

  public WebActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, WebActivity.class);
  }

  /**
   * url is required: build() is only reachable through it.
   */
  public WebActivity$$IntentBuilder.AllSet url(String url) {
    bundler.put("url", url);
    return new WebActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {
    private AllSet() {
    }

    public Intent build() {
      // The builder holds one Intent, so every build() call adds the extras to that instance and
      // returns it.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
