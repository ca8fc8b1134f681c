/*
 * Builds an EpisodesPresenter for Toothpick by fetching its six constructor dependencies from the
 * scope passed in. These are the projects and video use cases, the episode and post mappers, a
 * schedulers provider and analytics. getTargetScope returns that scope unchanged.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodesPresenter.
 * It resolves the constructor dependencies from the target scope.
 */
public final class EpisodesPresenter__Factory implements Factory<EpisodesPresenter> {

  @Override public EpisodesPresenter createInstance(Scope scope) {
	  Scope targetScope = getTargetScope(scope);
	  // The EpisodesMapper requested here comes from its own factory, which targets the root scope
	  // and reports a singleton annotation. Every presenter therefore shares one mapper instance.
	  EpisodesPresenter episodesPresenter =
        new EpisodesPresenter(targetScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class)
            , targetScope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoUseCase.class)
            , targetScope.getInstance(com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesMapper.class)
            , targetScope.getInstance(com.renleria.tntclub.screens.video.presentation.PostMapper.class)
            , targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class)
            , targetScope.getInstance(com.renleria.tntclub.domain.analytics.Analytics.class));
	  return episodesPresenter;
  }

  /**
   * No annotation flags are set, so each request yields a fresh presenter rather than a cached
   * one.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
