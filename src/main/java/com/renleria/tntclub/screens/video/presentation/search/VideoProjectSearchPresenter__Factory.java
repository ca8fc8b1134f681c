/*
 * Toothpick factory for VideoProjectSearchPresenter. It resolves a ProjectsUseCase and a
 * VideoProjectsSearchMapper from the scope and passes them to the constructor in that order. The
 * scope is used as given, and every annotation check returns false, so the presenter is marked
 * neither scoped, singleton nor releasable.
 */
package com.renleria.tntclub.screens.video.presentation.search;

import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoProjectSearchPresenter__Factory implements Factory<VideoProjectSearchPresenter> {
  @Override public VideoProjectSearchPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(ProjectsUseCase.class);
    VideoProjectsSearchMapper mapper = targetScope.getInstance(VideoProjectsSearchMapper.class);
    return new VideoProjectSearchPresenter(projectsUseCase, mapper);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
