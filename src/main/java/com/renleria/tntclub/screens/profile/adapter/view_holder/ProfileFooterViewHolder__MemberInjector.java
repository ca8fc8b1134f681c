/*
 * Fills the footer holder's configRepository from the given Toothpick scope. The field is
 * package-private so this class can set it.
 */
package com.renleria.tntclub.screens.profile.adapter.view_holder;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFooterViewHolder__MemberInjector implements MemberInjector<ProfileFooterViewHolder> {

  @Override
  public void inject(ProfileFooterViewHolder target, Scope scope) {
    target.configRepository = (ConfigRepository) scope.getInstance(ConfigRepository.class);
  }

}
