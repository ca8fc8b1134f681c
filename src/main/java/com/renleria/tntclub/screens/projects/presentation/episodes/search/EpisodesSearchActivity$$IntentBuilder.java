/*
 * Collects the hint text and project id in a Bundler under the literal keys "hintText" and
 * "projectId", and copies them into the Intent only when build runs. EpisodesSearchActivity reads
 * its project id under that same key. The step classes are inner, so every step shares the outer
 * intent and bundler.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code EpisodesSearchActivity}: the hint, then the project id, are
 * required before build is reachable.
 */
public class EpisodesSearchActivity$$IntentBuilder {
  private final Intent intent;
  private final Bundler bundler;

  public EpisodesSearchActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, EpisodesSearchActivity.class);
    bundler = Bundler.create();
  }

  public EpisodesSearchActivity$$IntentBuilder.AfterSettingHintText hintText(String hintText) {
    bundler.put("hintText", hintText);
    return new EpisodesSearchActivity$$IntentBuilder.AfterSettingHintText();
  }

  public final class AfterSettingHintText {
    public EpisodesSearchActivity$$IntentBuilder.AllSet projectId(String projectId) {
      bundler.put("projectId", projectId);
      return new EpisodesSearchActivity$$IntentBuilder.AllSet();
    }
  }

  public final class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
