/*
 * Toothpick factory for GamesCatalogFragment that creates the fragment with its no-argument
 * constructor and then runs the member injector against the requesting scope. The injector fills
 * presenter and the base-class fields.
 */
package com.renleria.tntclub.screens.games.games_catalog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GamesCatalogFragment__Factory implements Factory<GamesCatalogFragment> {
   
    private MemberInjector<GamesCatalogFragment> memberInjector = new com.renleria.tntclub.screens.games.games_catalog.GamesCatalogFragment__MemberInjector();

    public GamesCatalogFragment createInstance(Scope scope) {
        GamesCatalogFragment fragment;

        Scope targetScope = getTargetScope(scope);
        fragment = new GamesCatalogFragment();
        memberInjector.inject(fragment, targetScope);
        return fragment;
     }
    
     
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
   

    /**
     * Every annotation flag returns false, so the fragment is neither cached as a singleton nor
     * tied to a scope annotation.
     */
    @Override
    public boolean hasProvidesSingletonAnnotation() {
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
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
