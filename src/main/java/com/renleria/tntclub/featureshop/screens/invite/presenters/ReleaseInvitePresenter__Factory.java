/*
 * Creates ReleaseInvitePresenter objects by passing all of their dependencies to the constructor.
 * Three lookups use qualifier names: one for the group id wrapper and two that pick different
 * StringValidator bindings. The other five dependencies are resolved by type alone. No member
 * injector runs, and all annotation flags are false.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters;

import com.renleria.tntclub.domain.entity.validator.StringValidator;
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor;
import com.renleria.tntclub.domain.shop.invites.release.ReleaseInviteInteractor;
import com.renleria.tntclub.featureshop.navigation.FlowRouter;
import com.renleria.tntclub.featureshop.screens.invite.mapper.ReleaseInviteMapper;
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class ReleaseInvitePresenter__Factory implements Factory<ReleaseInvitePresenter> {

  @SuppressWarnings({"unchecked"})
  @Override public ReleaseInvitePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The group id arrives as a PrimitiveWrapper bound under a qualifier name, so it must be bound
    // in the scope under exactly that name.
    PrimitiveWrapper param0 = targetScope.getInstance(PrimitiveWrapper.class, "com.renleria.tntclub.featureshop.screens.GroupId");
    ReleaseInviteInteractor param1 = targetScope.getInstance(ReleaseInviteInteractor.class);
    ReleaseInviteMapper param2 = targetScope.getInstance(ReleaseInviteMapper.class);
    ResourceUtils param3 = targetScope.getInstance(ResourceUtils.class);
    // param4 and param5 share the StringValidator type and differ only by qualifier, so swapping
    // their lookups or their constructor positions would still compile but would hand each
    // validator to the wrong parameter.
    StringValidator param4 = targetScope.getInstance(StringValidator.class, "com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier");
    StringValidator param5 = targetScope.getInstance(StringValidator.class, "com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier");
    ShopAnalyticInteractor param6 = targetScope.getInstance(ShopAnalyticInteractor.class);
    FlowRouter param7 = targetScope.getInstance(FlowRouter.class);
    // Arguments are passed in the order the constructor declares, which also follows the order of
    // the lookups above.
    return new ReleaseInvitePresenter(param0, param1, param2, param3, param4, param5, param6, param7);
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
