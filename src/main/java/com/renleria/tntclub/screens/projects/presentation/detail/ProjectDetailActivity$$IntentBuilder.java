/*
 * Builds the Intent that starts ProjectDetailActivity. Extras are collected in a Bundler and are
 * copied into the intent only when build runs. Each step returns an inner-class object that offers
 * just the next call.
 */
package com.renleria.tntclub.screens.projects.presentation.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Henson intent builder for {@code ProjectDetailActivity}: the project, then the redirect source,
 * are required before build is reachable.
 */
public class ProjectDetailActivity$$IntentBuilder {
  private final Intent intent;
  private final Bundler bundler;

  public ProjectDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ProjectDetailActivity.class);
    bundler = Bundler.create();
  }

  public ProjectDetailActivity$$IntentBuilder.AfterSettingProjectModel projectModel(ProjectModel projectModel) {
    bundler.put(ProjectDetailActivity.PROJECT_MODEL, projectModel);
    return new ProjectDetailActivity$$IntentBuilder.AfterSettingProjectModel();
  }

  public final class AfterSettingProjectModel {
    public ProjectDetailActivity$$IntentBuilder.AllSet redirectSource(ProjectDetailRedirect redirectSource) {
      bundler.put(redirectSource);
      return new ProjectDetailActivity$$IntentBuilder.AllSet();
    }
  }

  public final class AllSet {
    public Intent build() {
      // The step classes are inner, not static, so build writes into the intent and bundler made
      // by the outer builder's constructor.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
