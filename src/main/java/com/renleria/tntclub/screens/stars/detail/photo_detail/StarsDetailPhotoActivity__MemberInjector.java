/*
 * Fills StarsDetailPhotoActivity's injected fields from a Toothpick scope.
 */
package com.renleria.tntclub.screens.stars.detail.photo_detail;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.screens.stars.core.repository.StarsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StarsDetailPhotoActivity__MemberInjector implements MemberInjector<StarsDetailPhotoActivity> {

	private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

	@Override
	public void inject(StarsDetailPhotoActivity target, Scope scope) {
		// Base activity fields are injected first, then starsRepository is looked up by its class
		// in the same scope. The cast assumes the scope binds that class to a StarsRepository.
		this.superMemberInjector.inject(target, scope);
		target.starsRepository = (StarsRepository) scope.getInstance(StarsRepository.class);
	}
}
