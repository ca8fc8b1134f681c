/*
 * Builds the Intent that opens LoyaltyActivity. url stores the value under "url" in a Bundler, and
 * build on the returned AllSet copies those extras into the intent.
 */
package com.renleria.tntclub.screens.loyalty_deprecated;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code LoyaltyActivity}.
 */
public class LoyaltyActivity$$IntentBuilder {
  private final Intent intent;

  private final Bundler bundler;

  public LoyaltyActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, LoyaltyActivity.class);
  }

  /**
   * url is required: build() is only reachable through it.
   */
  public LoyaltyActivity$$IntentBuilder.AllSet url(String url) {
    bundler.put("url", url);
    return new LoyaltyActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {
    private AllSet() {
    }

    public Intent build() {
      // build returns the same Intent object on every call and adds the extras again each time.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
