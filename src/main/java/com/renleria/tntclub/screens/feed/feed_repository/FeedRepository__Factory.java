/*
 * Toothpick factory for FeedRepository. It reports scope and singleton annotations, so Toothpick
 * keeps one instance. That instance is built in the root scope from the FeedApiWorker and
 * FeedPersistWorker found there.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import com.renleria.tntclub.screens.feed.feed_repository.api.FeedApiWorker;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedRepository__Factory implements Factory<FeedRepository> {
    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Any requesting scope is redirected to its root, so every subtree shares the same
        // repository.
        return scope.getRootScope();
    }

    @Override
    public FeedRepository createInstance(Scope scope) {
        // Both workers are looked up in the root scope too, so they must be bound there.
        Scope targetScope = getTargetScope(scope);
        FeedApiWorker mainFeedApiWorker = targetScope.getInstance(FeedApiWorker.class);
        FeedPersistWorker mainFeedPersistWorker = targetScope.getInstance(FeedPersistWorker.class);
        return new FeedRepository(mainFeedApiWorker, mainFeedPersistWorker);
    }
}
