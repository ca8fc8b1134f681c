/*
 * Makes an explicit Intent for CagozelMyCardsActivity and adds the builder's extras when the
 * intent is built.
 */
package com.renleria.tntclub.screens.live_cagozel.views.my_cards;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code CagozelMyCardsActivity}, which reads no extras.
 */
public class CagozelMyCardsActivity$$IntentBuilder {
  private final Intent intent;
  private final Bundler bundler;

  public CagozelMyCardsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, CagozelMyCardsActivity.class);
    bundler = Bundler.create();
  }

  public Intent build() {
    // Nothing is put into the Bundler here, so the extras added are those of a fresh Bundler.
    intent.putExtras(bundler.get());
    return intent;
  }
}
