/*
 * Toothpick factory for FeedPresenter. It calls the no-argument constructor, then runs
 * FeedPresenter__MemberInjector on the scope returned by getTargetScope, which is the caller's own
 * scope. Every annotation query answers false, so Toothpick treats the presenter as unscoped and
 * not a singleton.
 */
package com.renleria.tntclub.screens.feed;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedPresenter__Factory implements Factory<FeedPresenter> {

        /**
         * One injector is held per factory and reused for every presenter the factory creates.
         */
        private MemberInjector<FeedPresenter> memberInjector =
                new FeedPresenter__MemberInjector();

        @Override
        @SuppressWarnings("unchecked")
        public FeedPresenter createInstance(Scope scope) {
                FeedPresenter target = new FeedPresenter();
                        Scope targetScope = getTargetScope(scope);
                // Injection runs after construction, so the presenter's injected fields are still
                // null inside its constructor.
                memberInjector.inject(target, targetScope);
                return target;
                }

        @Override
        public Scope getTargetScope(Scope scope) {
                return scope;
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
        public boolean hasReleasableAnnotation() {
                        return false;
                }

        @Override
        public boolean hasSingletonAnnotation() {
                        return false;
                }
        }
