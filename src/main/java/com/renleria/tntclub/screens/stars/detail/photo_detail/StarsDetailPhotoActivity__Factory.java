/*
 * Lets Toothpick create StarsDetailPhotoActivity. createInstance calls the no-argument
 * constructor, then runs the member injector against the scope returned by getTargetScope, which
 * is the passed scope unchanged. Every annotation query returns false, so the factory reports no
 * scope, singleton or releasable annotation.
 */
package com.renleria.tntclub.screens.stars.detail.photo_detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarsDetailPhotoActivity__Factory implements Factory<StarsDetailPhotoActivity> {

	private MemberInjector<StarsDetailPhotoActivity> memberInjector = new StarsDetailPhotoActivity__MemberInjector();

	@Override
	public StarsDetailPhotoActivity createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		StarsDetailPhotoActivity param = new StarsDetailPhotoActivity();
		memberInjector.inject(param, targetScope);
		return param;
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
	public boolean hasProvidesReleasableAnnotation() {
	    return false;
	}

	@Override
	public boolean hasReleasableAnnotation() {
	    return false;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
	    return scope;
	}

}
