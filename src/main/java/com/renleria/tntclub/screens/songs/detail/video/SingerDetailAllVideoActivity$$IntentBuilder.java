/*
 * Collects the extras in a Bundler and copies them into one Intent at build time; the keys are the
 * ones SingerDetailAllVideoActivity reads in onCreate.
 */
package com.renleria.tntclub.screens.songs.detail.video;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code SingerDetailAllVideoActivity}: personId, then personName, before
 * build is reachable.
 */
public class SingerDetailAllVideoActivity$$IntentBuilder {
  /**
   * The step classes are inner, not static, so they write into this builder's intent and bundler.
   */
  private final Intent intent;
  private final Bundler bundler;

  public SingerDetailAllVideoActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SingerDetailAllVideoActivity.class);
    bundler = Bundler.create();
  }

  public SingerDetailAllVideoActivity$$IntentBuilder.AfterSettingPersonId personId(long personId) {
    bundler.put("personId", personId);
    return new SingerDetailAllVideoActivity$$IntentBuilder.AfterSettingPersonId();
  }

  public final class AfterSettingPersonId {
    private AfterSettingPersonId() {
    }

    public SingerDetailAllVideoActivity$$IntentBuilder.AllSet personName(String personName) {
      bundler.put("personName", personName);
      return new SingerDetailAllVideoActivity$$IntentBuilder.AllSet();
    }
  }

  public final class AllSet {
    private AllSet() {
    }

    /**
     * Copies the collected extras into the intent; a second build returns the same Intent object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
