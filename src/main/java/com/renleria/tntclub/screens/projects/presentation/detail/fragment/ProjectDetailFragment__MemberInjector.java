/*
 * Fills the dependencies of ProjectDetailFragment from a Toothpick scope. The BaseFragment
 * injector sets the inherited fields first. Then the presenter, resource and view utilities,
 * CrutchLoadProjectDetails, analytics, the ad helper and the config repository are each looked up
 * by class in that same scope.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ViewUtilsKt;
import com.renleria.tntclub.utils.AdFoxUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings({
    "unchecked",
    "deprecated"
})
public final class ProjectDetailFragment__MemberInjector implements MemberInjector<ProjectDetailFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ProjectDetailFragment target, Scope scope) {
    // Inherited fields are set before the fragment's own, matching the order of the class
    // hierarchy.
    superMemberInjector.inject(target, scope);
    target.presenter = (ProjectDetailPresenter) scope.getInstance(ProjectDetailPresenter.class);
    target.resourceUtils = (ResourceUtils) scope.getInstance(ResourceUtils.class);
    target.viewUtils = (ViewUtilsKt) scope.getInstance(ViewUtilsKt.class);
    target.crutchLoadProjectDetails = (CrutchLoadProjectDetails) scope.getInstance(CrutchLoadProjectDetails.class);
    target.analytics = (Analytics) scope.getInstance(Analytics.class);
    target.adFoxUtils = (AdFoxUtils) scope.getInstance(AdFoxUtils.class);
    target.configRepository = (ConfigRepository) scope.getInstance(ConfigRepository.class);
  }
}
