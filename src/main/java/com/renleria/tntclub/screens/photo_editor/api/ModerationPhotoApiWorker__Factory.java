/*
 * Creates a ModerationPhotoApiWorker for the Toothpick injector. It fetches the worker's five
 * collaborators from the requesting scope and passes them to its constructor. All flag methods
 * answer false, and getTargetScope returns the scope unchanged. The worker is therefore unscoped
 * and not a singleton, so Toothpick builds a fresh one for each request instead of caching it.
 */
package com.renleria.tntclub.screens.photo_editor.api;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ModerationPhotoApiWorker__Factory implements Factory<ModerationPhotoApiWorker> {
  @SuppressWarnings("unchecked")
  @Override
  public ModerationPhotoApiWorker createInstance(Scope scope) {
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    // The five lookups feed the constructor positionally, so their order below must match the
    // ModerationPhotoApiWorker constructor's parameter order.
    com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApi moderationPhotoApi = (com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApi) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApi.class);
    RegistrationRepository registrationRepository = (RegistrationRepository) toothpickRegistryPrivateScope.getInstance(RegistrationRepository.class);
    MediahostingRepository mediahostingRepository = (MediahostingRepository) toothpickRegistryPrivateScope.getInstance(MediahostingRepository.class);
    ProfileRepository profileRepository = (ProfileRepository) toothpickRegistryPrivateScope.getInstance(ProfileRepository.class);
    SchedulersProvider schedulersProvider = (SchedulersProvider) toothpickRegistryPrivateScope.getInstance(SchedulersProvider.class);
    return new ModerationPhotoApiWorker(moderationPhotoApi, registrationRepository, mediahostingRepository, profileRepository, schedulersProvider);
  }

  /**
   * Returning the caller's own scope means dependencies are looked up from wherever the request
   * started, not from the root.
   */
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
