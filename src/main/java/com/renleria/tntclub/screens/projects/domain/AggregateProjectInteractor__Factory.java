/*
 * Constructs an AggregateProjectInteractor for Toothpick by resolving six collaborators from the
 * requesting scope: the projects repository, the config repository, the projects use case, the
 * video use case, the project detail mapper from the presentation package and a
 * SchedulersProvider. The interactor itself is unscoped, so every request builds a new one. Any
 * collaborator whose own factory is a singleton is still shared across those instances.
 */
package com.renleria.tntclub.screens.projects.domain;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AggregateProjectInteractor__Factory implements Factory<AggregateProjectInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public AggregateProjectInteractor createInstance(Scope scope) {
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    // ProjectsRepository and ProjectsUseCase are looked up by their contract interfaces, so which
    // implementation arrives depends on the bindings in the scope chain, not on this factory.
    com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository projectsRepository = (com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository.class);
    ConfigRepository configRepository = (ConfigRepository) toothpickRegistryPrivateScope.getInstance(ConfigRepository.class);
    com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase projectsUseCase = (com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class);
    com.renleria.tntclub.screens.video.domain.contract.VideoUseCase videoUseCase = (com.renleria.tntclub.screens.video.domain.contract.VideoUseCase) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoUseCase.class);
    com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailMapper projectDetailMapper = (com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailMapper) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailMapper.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) toothpickRegistryPrivateScope.getInstance(SchedulersProvider.class);
    // The constructor takes the six values positionally in this order, so its parameter list and
    // this call must change together.
    return new AggregateProjectInteractor(projectsRepository, configRepository, projectsUseCase, videoUseCase, projectDetailMapper, schedulersProvider);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
