/*
 * Builds ProjectsUseCaseImpl for Toothpick from six collaborators taken from the requesting scope:
 * the projects, registration, video, config and stars repositories plus the domain-package mapper.
 * The use case is unscoped, with every flag false and no change of target scope, so each request
 * creates a fresh instance.
 */
package com.renleria.tntclub.screens.projects.domain;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.stars.core.repository.ref.StarsRepository;
import com.renleria.tntclub.screens.video.domain.contract.VideoRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProjectsUseCaseImpl__Factory implements Factory<ProjectsUseCaseImpl> {
  @SuppressWarnings("unchecked")
  @Override
  public ProjectsUseCaseImpl createInstance(Scope scope) {
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    // Interfaces such as ProjectsRepository and VideoRepository resolve to whatever implementation
    // the scope chain binds for them, so this factory does not fix which one is used.
    com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository projectsRepository = (com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsRepository.class);
    RegistrationRepository registrationRepository = (RegistrationRepository) toothpickRegistryPrivateScope.getInstance(RegistrationRepository.class);
    VideoRepository videoRepository = (VideoRepository) toothpickRegistryPrivateScope.getInstance(VideoRepository.class);
    ConfigRepository configRepository = (ConfigRepository) toothpickRegistryPrivateScope.getInstance(ConfigRepository.class);
    StarsRepository starsRepository = (StarsRepository) toothpickRegistryPrivateScope.getInstance(StarsRepository.class);
    // The domain ProjectsMapper of this package (the likes merger), which the use case takes.
    com.renleria.tntclub.screens.projects.domain.ProjectsMapper projectsMapper = (com.renleria.tntclub.screens.projects.domain.ProjectsMapper) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.projects.domain.ProjectsMapper.class);
    // The six values go to the constructor positionally, so adding or reordering a constructor
    // parameter means changing the lookups and this call together.
    return new ProjectsUseCaseImpl(projectsRepository, registrationRepository, videoRepository, configRepository, starsRepository, projectsMapper);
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
