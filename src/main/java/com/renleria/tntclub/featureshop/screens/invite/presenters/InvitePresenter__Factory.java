/*
 * Creates InvitePresenter objects by mixing constructor and field injection. createInstance
 * resolves the mapper, shop groups interactor, registration repository, analytics interactor and
 * flow router from the target scope. It passes them to the constructor in that order and then runs
 * InvitePresenter__MemberInjector to set the remaining field. All annotation flags are false.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters;

import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.main.ShopGroupsInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.invite.mapper.InviteMapper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InvitePresenter__Factory implements Factory<InvitePresenter> {

  private MemberInjector<InvitePresenter> memberInjector =
      new InvitePresenter__MemberInjector();

  @SuppressWarnings({"unchecked"})
  @Override public InvitePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each dependency is fetched in turn before the presenter exists, and the argument order must
    // match the constructor's parameter order.
    InviteMapper param0 = targetScope.getInstance(InviteMapper.class);
    ShopGroupsInteractor param1 = targetScope.getInstance(ShopGroupsInteractor.class);
    RegistrationRepository param2 = targetScope.getInstance(RegistrationRepository.class);
    ShopAnalyticInteractor param3 = targetScope.getInstance(ShopAnalyticInteractor.class);
    FlowRouter param4 = targetScope.getInstance(FlowRouter.class);
    InvitePresenter invitePresenter = new InvitePresenter(param0, param1, param2, param3, param4);
    // resourceUtils is assigned only here, after the constructor returns, so it is still null
    // while the constructor runs.
    memberInjector.inject(invitePresenter, targetScope);
    return invitePresenter;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
}
