/*
 * Builds SeasonDetailPresenter objects for Toothpick by resolving five collaborators from the
 * given scope and passing them to the constructor. Nothing is kept between calls, so each
 * createInstance returns a new presenter, and every annotation query returns false.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;
import com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesMapper;
import com.renleria.tntclub.screens.video.domain.contract.VideoUseCase;
import com.renleria.tntclub.screens.video.presentation.PostMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SeasonDetailPresenter__Factory implements Factory<SeasonDetailPresenter> {
  @Override public SeasonDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(ProjectsUseCase.class);
    VideoUseCase videoUseCase = targetScope.getInstance(VideoUseCase.class);
    EpisodesMapper episodesMapper = targetScope.getInstance(EpisodesMapper.class);
    PostMapper postMapper = targetScope.getInstance(PostMapper.class);
    SchedulersProvider provider = targetScope.getInstance(SchedulersProvider.class);
    // The arguments must follow the constructor's parameter order. If any lookup above throws, no
    // presenter is constructed.
    SeasonDetailPresenter seasonDetailPresenter = new SeasonDetailPresenter(projectsUseCase,videoUseCase,episodesMapper,postMapper,provider);
    return seasonDetailPresenter;
  }

  /**
   * Returning the caller's scope means each dependency above is looked up in the scope the request
   * came from.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
