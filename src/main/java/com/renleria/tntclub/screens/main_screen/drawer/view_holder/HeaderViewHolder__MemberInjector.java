/*
 * Sets HeaderViewHolder's registration and profile repository fields from the given scope. It
 * writes to package-visible fields, which is why the holder does not make them private.
 */
package com.renleria.tntclub.screens.main_screen.drawer.view_holder;

import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeaderViewHolder__MemberInjector implements MemberInjector<HeaderViewHolder> {
  @Override
  public void inject(HeaderViewHolder target, Scope scope) {
    target.registrationRepository = scope.getInstance(RegistrationRepository.class);
    target.profileRepository = scope.getInstance(ProfileRepository.class);
  }

}
