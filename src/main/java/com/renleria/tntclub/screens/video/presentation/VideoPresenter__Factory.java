/*
 * Builds a VideoPresenter for the Toothpick injector from six dependencies: a ProjectsUseCase, a
 * VideoUseCase, a PostMapper, a FeedRepository, a SchedulersProvider and an AdBannersInteractor.
 * All six are looked up in the requesting scope. With no scope or singleton flag, each request
 * yields a new presenter, such as the one VideoFragment__MemberInjector assigns to a fragment.
 */
package com.renleria.tntclub.screens.video.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoPresenter__Factory implements Factory<VideoPresenter> {
  @Override
  public VideoPresenter createInstance(Scope scope) {
    // Lookups start from the caller's scope and go up through its parents, so root-scope
    // singletons such as PostMapper still resolve to their single shared instance.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase projectsUseCase = targetScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class);
    com.renleria.tntclub.screens.video.domain.contract.VideoUseCase videoUseCase = targetScope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoUseCase.class);
    com.renleria.tntclub.screens.video.presentation.PostMapper postMapper = targetScope.getInstance(com.renleria.tntclub.screens.video.presentation.PostMapper.class);
    com.renleria.tntclub.screens.feed.feed_repository.FeedRepository feedRepository = targetScope.getInstance(com.renleria.tntclub.screens.feed.feed_repository.FeedRepository.class);
    com.renleria.tntclub.common.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractor adBannersInteractor = targetScope.getInstance(com.renleria.tntclub.domain.usecase.video.banners.AdBannersInteractor.class);
    return new VideoPresenter(projectsUseCase, videoUseCase, postMapper, feedRepository, schedulersProvider, adBannersInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
