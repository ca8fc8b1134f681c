/*
 * Builds a new ProfilePresenter for Toothpick on each call. It resolves the config, media-hosting
 * and profile repositories from the requested scope and passes them to the package-private
 * constructor.
 */
package com.renleria.tntclub.screens.profile;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.mediahosting.MediahostingRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfilePresenter__Factory implements Factory<ProfilePresenter> {

    @Override
    public ProfilePresenter createInstance(Scope scope) {
        // Returns the caller's scope unchanged, so the three repositories are resolved there.
        Scope targetScope = getTargetScope(scope);
        ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
        MediahostingRepository mediahostingRepository = targetScope.getInstance(MediahostingRepository.class);
        ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
        // No member injection follows, because the presenter receives everything it needs through
        // its constructor.
        ProfilePresenter presenter = new ProfilePresenter(configRepository, mediahostingRepository, profileRepository);
        return presenter;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // All five annotation flags return false, so this factory reports no scope, singleton or
        // releasable annotations.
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

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

}
