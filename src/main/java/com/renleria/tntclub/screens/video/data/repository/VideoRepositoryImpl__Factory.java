/*
 * Lets the Toothpick injector build the VideoRepositoryImpl from a VideoApiWorker, an ApiMapper
 * and a SchedulersProvider, all resolved from the root scope. Because it is flagged as a scoped
 * singleton, the repository is created once and then shared by every scope below the root.
 */
package com.renleria.tntclub.screens.video.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoRepositoryImpl__Factory implements Factory<VideoRepositoryImpl> {
  @Override
  public VideoRepositoryImpl createInstance(Scope scope) {
    // Every dependency is resolved in the root scope, so the singleton never picks up an object
    // that is bound only in a shorter-lived child scope.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.video.data.api.VideoApiWorker videoApiWorker = targetScope.getInstance(com.renleria.tntclub.screens.video.data.api.VideoApiWorker.class);
    com.renleria.tntclub.screens.video.data.ApiMapper apiMapper = targetScope.getInstance(com.renleria.tntclub.screens.video.data.ApiMapper.class);
    com.renleria.tntclub.common.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    return new VideoRepositoryImpl(videoApiWorker, apiMapper, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
