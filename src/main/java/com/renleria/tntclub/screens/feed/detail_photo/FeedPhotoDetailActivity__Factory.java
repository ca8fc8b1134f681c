/*
 * Creates FeedPhotoDetailActivity instances for Toothpick. createInstance calls the no-argument
 * constructor, then fills the injected fields through the member injector, using the passed scope
 * unchanged as the target. Every annotation flag returns false, so the class is treated as
 * unscoped, not singleton and not releasable, and each call returns a new instance.
 */
package com.renleria.tntclub.screens.feed.detail_photo;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FeedPhotoDetailActivity__Factory implements Factory<com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity> {
    /**
     * One member injector is created per factory and reused for every instance it builds.
     */
    private MemberInjector<com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity> memberInjector = new com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity__MemberInjector();

    @Override public com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity feedPhotoDetailActivity = new com.renleria.tntclub.screens.feed.detail_photo.FeedPhotoDetailActivity();
        memberInjector.inject(feedPhotoDetailActivity, targetScope);
        return feedPhotoDetailActivity;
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

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override public boolean hasSingletonAnnotation() {
        return false;
    }

}
