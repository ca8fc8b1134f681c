/*
 * Creates a PhotoEditorMainInteractor for Toothpick from five objects fetched from the requesting
 * scope, among them the Android Resources instance and a ModerationPhotoApiWorker. No scope or
 * singleton flag is set and the target scope is the caller's, so each request gets a new
 * interactor.
 */
package com.renleria.tntclub.screens.photo_editor.domain;

import android.content.res.Resources;

import com.renleria.tntclub.core.cagozel.CagozelPersistWorker;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.live_cagozel.domain.CagozelDialogMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoEditorMainInteractor__Factory implements Factory<PhotoEditorMainInteractor> {
  @SuppressWarnings("unchecked")
  @Override
  public PhotoEditorMainInteractor createInstance(Scope scope) {
    // Lookups go through getTargetScope so that they use the same scope the factory reports to
    // Toothpick, which here is the caller's scope.
    Scope toothpickRegistryPrivateScope = getTargetScope(scope);
    ConfigRepository configRepository = (ConfigRepository) toothpickRegistryPrivateScope.getInstance(ConfigRepository.class);
    // When this worker comes from ModerationPhotoApiWorker__Factory, which is also unscoped, every
    // new interactor receives its own freshly built worker.
    com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApiWorker moderationPhotoApiWorker = (com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApiWorker) toothpickRegistryPrivateScope.getInstance(com.renleria.tntclub.screens.photo_editor.api.ModerationPhotoApiWorker.class);
    CagozelDialogMapper cagozelDialogMapper = (CagozelDialogMapper) toothpickRegistryPrivateScope.getInstance(CagozelDialogMapper.class);
    CagozelPersistWorker cagozelPersistWorker = (CagozelPersistWorker) toothpickRegistryPrivateScope.getInstance(CagozelPersistWorker.class);
    Resources resources = (Resources) toothpickRegistryPrivateScope.getInstance(Resources.class);
    // The arguments are passed positionally, so the order of these lookups must match the
    // interactor's constructor.
    return new PhotoEditorMainInteractor(configRepository, moderationPhotoApiWorker, cagozelDialogMapper, cagozelPersistWorker, resources);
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
