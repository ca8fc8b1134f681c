package com.renleria.tntclub.screens.projects.presentation.episodes;

import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.base.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for EpisodesFragment.
 * It will inject all the members annotated with {@code @Inject}.
 * This injector class also takes care of super classes.
 * <br/><br/>
 * <em>NOTE:</em> The name of the injector class is important, and is
 * the convention for toothpick: &lt;InjectedClassName&gt;__MemberInjector.
 */
public final class EpisodesFragment__MemberInjector implements MemberInjector<EpisodesFragment> {

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(EpisodesFragment target, Scope scope) {

      // Base-class fields are injected first, so BaseFragment's dependencies are set before
      // presenter and resourceUtils are resolved.
      superMemberInjector.inject(target, scope);

    // Both fields come from the same scope used for the superclass injection.
    target.presenter = scope.getInstance(com.renleria.tntclub.screens.projects.presentation.episodes.EpisodesPresenter.class);
    target.resourceUtils = scope.getInstance(com.renleria.tntclub.systemdata.ResourceUtils.class);
  }

}
