/*
 * Fills the header holder's profileRepository from the given Toothpick scope; the avatar menu
 * reads it on each tap.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import com.renleria.tntclub.domain.profile.ProfileRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileHeaderViewHolder__MemberInjector implements MemberInjector<ProfileHeaderViewHolder> {

  @Override
  public void inject(ProfileHeaderViewHolder target, Scope scope) {
    target.profileRepository = (ProfileRepository) scope.getInstance(ProfileRepository.class);
  }

}
