/*
 * Fills the presenter's comments, registration and profile repository fields from the given
 * Toothpick scope. The fields must be non-private for these direct assignments, and inject must
 * run before the presenter uses them.
 */
package com.renleria.tntclub.screens.comments;

import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.comments.repository.CommentsRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommentsPresenter__MemberInjector implements MemberInjector<CommentsPresenter> {

  @Override
  public void inject(CommentsPresenter target, Scope scope) {
    target.commentsRepository = scope.getInstance(CommentsRepository.class);
    target.registrationRepository = scope.getInstance(RegistrationRepository.class);
    target.profileRepository = scope.getInstance(ProfileRepository.class);

  }
}
