/*
 * A Toothpick factory for PersonsPresenter. It resolves a ProjectsUseCase, a PersonsMapper and a
 * SchedulersProvider from the scope and passes them to the constructor in that order. The
 * PersonsMapper needs nothing from the scope, as PersonsMapper__Factory shows.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class PersonsPresenter__Factory implements Factory<PersonsPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public PersonsPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's scope, so all three lookups use it.
    Scope targetScope = getTargetScope(scope);
    ProjectsUseCase projectsUseCase = targetScope.getInstance(com.renleria.tntclub.screens.projects.domain.contract.ProjectsUseCase.class);
    PersonsMapper personsMapper = targetScope.getInstance(com.renleria.tntclub.screens.projects.presentation.persons.PersonsMapper.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    // The arguments follow the constructor's parameter order: use case, mapper, schedulers.
    return new PersonsPresenter(projectsUseCase, personsMapper, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every flag is false, so the presenter has no scope, singleton or releasable marking.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
