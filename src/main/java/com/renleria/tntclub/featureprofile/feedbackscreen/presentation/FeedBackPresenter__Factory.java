/*
 * Builds a FeedBackPresenter through its constructor, resolving six dependencies from the
 * requesting scope: interactor, SystemUtils, VersionUtilsKt, ResourceUtils, PhotoLoadingHandlerKt
 * and FeedBackMapper. The mapper is itself requested through the scope, and
 * FeedBackMapper__Factory creates one without any arguments.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation;

import com.renleria.tntclub.base.PhotoLoadingHandlerKt;
import com.renleria.tntclub.domain.feedback.FeedBackInteractor;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.SystemUtils;
import com.renleria.tntclub.systemdata.VersionUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedBackPresenter__Factory implements Factory<FeedBackPresenter> {

    @Override public FeedBackPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Arguments are resolved left to right in the constructor's parameter order, so adding or
        // reordering a parameter means changing this call to match.
        return new FeedBackPresenter(targetScope.getInstance(FeedBackInteractor.class), targetScope.getInstance(SystemUtils.class), targetScope.getInstance(VersionUtilsKt.class), targetScope.getInstance(ResourceUtils.class), targetScope.getInstance(PhotoLoadingHandlerKt.class), targetScope.getInstance(FeedBackMapper.class));
    }

    @Override public Scope getTargetScope(Scope rootScope) {
        return rootScope;
    }

    @Override public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * No singleton flag is set, so each fragment injection that asks for a presenter gets a
     * separate one.
     */
    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

}
