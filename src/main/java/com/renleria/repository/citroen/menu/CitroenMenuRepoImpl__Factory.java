/*
 * Assembles a CitroenMenuRepoImpl for Toothpick by resolving its four collaborators from the scope
 * and passing them to the constructor. The menu mapper, registration repository,
 * shared-preferences worker and API worker are all looked up by class through one target scope,
 * which is simply the scope handed in, so any binding visible from the caller's scope is used. No
 * annotation flag is set, so the factory keeps no instance.
 */
package com.renleria.repository.citroen.menu;

import com.renleria.repository.citroen.CitroenApiWorker;
import com.renleria.repository.citroen.CitroenSharedPrefsWorker;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CitroenMenuRepoImpl__Factory implements Factory<CitroenMenuRepoImpl> {
  @Override public CitroenMenuRepoImpl createInstance(Scope scope) {
    // Going through getTargetScope keeps the choice of lookup scope in one method; here it returns
    // the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    CitroenApiMenuMapper citroenApiMenuMapperImpl = (CitroenApiMenuMapper) targetScope.getInstance(com.renleria.repository.citroen.menu.CitroenApiMenuMapper.class);
    RegistrationRepository registrationRepository = (RegistrationRepository) targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    CitroenSharedPrefsWorker citroenSharedPrefsWorker = (CitroenSharedPrefsWorker) targetScope.getInstance(com.renleria.repository.citroen.CitroenSharedPrefsWorker.class);
    CitroenApiWorker citroenApiWorker = (CitroenApiWorker) targetScope.getInstance(com.renleria.repository.citroen.CitroenApiWorker.class);
    CitroenMenuRepoImpl citroenMenuRepoImplImpl = new CitroenMenuRepoImpl(citroenApiMenuMapperImpl, registrationRepository, citroenSharedPrefsWorker, citroenApiWorker);
    return citroenMenuRepoImplImpl;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
