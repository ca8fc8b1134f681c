/*
 * Toothpick factory for Dance2018RepositoryImpl that gathers a persist worker, an API worker and a
 * SchedulersProvider from the caller's scope and passes them to the constructor. The factory's own
 * flags are all false, so each repository is marked as neither scoped nor singleton.
 */
package com.renleria.repository.tanci2018;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class Dance2018RepositoryImpl__Factory implements Factory<Dance2018RepositoryImpl> {
  @Override
  public Dance2018RepositoryImpl createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        
        Dance2018PersistWorker dance2018PersistWorker = targetScope.getInstance(Dance2018PersistWorker.class);
        // This lookup goes through Dance2018ApiWorker__Factory, which places its instance in the
        // root scope as a singleton. Repositories built from different scopes therefore receive
        // the same API worker, while the persist worker has no such marking.
        Dance2018ApiWorker dance2018ApiWorker = targetScope.getInstance(Dance2018ApiWorker.class);
        SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
        // The arguments follow the constructor order: persistence worker, API worker, then
        // schedulers.
        Dance2018RepositoryImpl dance2018RepositoryImpl = new Dance2018RepositoryImpl(dance2018PersistWorker, dance2018ApiWorker, schedulersProvider);
        return dance2018RepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
      return false;
    }

  @Override
  public boolean hasReleasableAnnotation() {
      return false;
    }
}
