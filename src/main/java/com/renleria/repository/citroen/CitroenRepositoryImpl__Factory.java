/*
 * Toothpick factory that assembles a CitroenRepositoryImpl on every createInstance call. It
 * resolves six collaborators from the target scope, one after another: the API worker, persistence
 * worker, shared-prefs worker, quiz mapper, true/false mapper and config repository. It then
 * passes them positionally to the constructor. getTargetScope returns the scope unchanged, and
 * every annotation method reports false.
 */
package com.renleria.repository.citroen;

import com.renleria.repository.citroen.api.mapper.QuizMapper;
import com.renleria.repository.citroen.api.mapper.TrueFalseMapper;
import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenRepositoryImpl__Factory implements Factory<CitroenRepositoryImpl> {

  @SuppressWarnings("unchecked")
  @Override 
  public CitroenRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three worker types are each requested here from the same scope, so their own
    // dependencies must also resolve there.
    CitroenApiWorker param1 = targetScope.getInstance(CitroenApiWorker.class);
    CitroenPersistenceWorker param2 = targetScope.getInstance(CitroenPersistenceWorker.class);
    CitroenSharedPrefsWorker param3 = targetScope.getInstance(CitroenSharedPrefsWorker.class);
    // If any lookup in this sequence fails, its exception propagates and no repository is built.
    QuizMapper param4 = targetScope.getInstance(QuizMapper.class);
    TrueFalseMapper param5 = targetScope.getInstance(TrueFalseMapper.class);
    ConfigRepository param6 = targetScope.getInstance(ConfigRepository.class);
    // Parameter positions must line up exactly with the constructor signature.
    return new CitroenRepositoryImpl(param1, param2, param3, param4, param5, param6);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
