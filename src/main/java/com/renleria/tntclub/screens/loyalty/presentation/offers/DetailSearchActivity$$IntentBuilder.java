/*
 * Builds the intent that opens DetailSearchActivity in a fixed order, hintText then offerId. Each
 * step returns the next one, so build can only follow once both extras are in the shared Bundler.
 */
package com.renleria.tntclub.screens.loyalty.presentation.offers;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class DetailSearchActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public DetailSearchActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, DetailSearchActivity.class);
  }

  public AfterSettingHintText hintText(String hintText) {
    bundler.put("hintText", hintText);
    return new AfterSettingHintText();
  }

  public class AfterSettingHintText {
    public AllSet offerId(String offerId) {
      bundler.put("offerId", offerId);
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // offerId is the extra that the activity's injector requires; build copies the collected
      // extras into the intent.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
