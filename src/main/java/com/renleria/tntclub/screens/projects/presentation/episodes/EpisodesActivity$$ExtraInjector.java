/*
 * Copies the projectId extra from a source into EpisodesActivity.projectId through a Dart Finder,
 * and fails at once when that extra is absent.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes;

@SuppressWarnings("unchecked")
public class EpisodesActivity$$ExtraInjector {
  public static void inject(com.f2prateek.dart.Dart.Finder finder, com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesActivity target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "projectId");
    // Throwing here keeps the lateinit field from staying unset; a present value that is not a
    // String fails at the cast below instead.
    if (extra == null) {
      throw new java.lang.IllegalStateException("Required extra with key 'projectId' for field 'projectId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.projectId = (java.lang.String)extra;
  }
}
