/*
 * Builds an EpisodeSearchPresenter for Toothpick from three dependencies taken from the scope
 * passed in: the projects use case, the search mapper and the schedulers provider. getTargetScope
 * returns that scope unchanged.
 */
package com.renleria.tntclub.screens.projects.presentation.episodes.search;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class to instantiate an instance of EpisodeSearchPresenter.
 * It resolves the constructor dependencies from the target scope.
 */
public final class EpisodeSearchPresenter__Factory implements Factory<EpisodeSearchPresenter> {

  @Override public EpisodeSearchPresenter createInstance(Scope scope) {
	  Scope targetScope = getTargetScope(scope);
	  // EpisodeSearchMapper's factory reports no scope or singleton annotation and uses a no-arg
	  // constructor, so each presenter gets its own mapper.
	  EpisodeSearchPresenter episodeSearchPresenter =
        new EpisodeSearchPresenter(targetScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class)
            , targetScope.getInstance(com.renleria.tntclub.screens.projects.presentation.episodes.search.EpisodeSearchMapper.class)
            , targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class));
	  return episodeSearchPresenter;
  }

  /**
   * Every flag is false, so a new presenter is created for each request.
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
