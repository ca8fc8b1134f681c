/*
 * Builds the Intent that starts EpisodesActivity in two steps: projectId must be set first,
 * because only its return value, AllSet, offers build(). Extras collect in a Bundler and are
 * copied onto the Intent when build runs.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code EpisodesActivity}.
 */
public class EpisodesActivity$$IntentBuilder {
  private final Intent intent;

  private final Bundler bundler;

  public EpisodesActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, EpisodesActivity.class);
  }

  public EpisodesActivity$$IntentBuilder.AllSet projectId(String projectId) {
    bundler.put("projectId", projectId);
    return new EpisodesActivity$$IntentBuilder.AllSet();
  }

  public final class AllSet {
    private AllSet() {
    }

    /**
     * Every call hands back the same Intent field, with the bundler's current contents added to it
     * again.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
