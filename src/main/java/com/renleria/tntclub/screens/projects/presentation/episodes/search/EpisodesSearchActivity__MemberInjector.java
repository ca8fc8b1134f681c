package com.renleria.tntclub.screens.projects.presentation.episodes.search;

import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for EpisodesSearchActivity.
 * It will inject all the members annotated with {@code @Inject}.
 * This injector class also takes care of super classes.
 * <br/><br/>
 * <em>NOTE:</em> The name of the injector class is important, and is
 * the convention for toothpick: &lt;InjectedClassName&gt;__MemberInjector.
 */
public final class EpisodesSearchActivity__MemberInjector implements MemberInjector<EpisodesSearchActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(EpisodesSearchActivity target, Scope scope) {

      // BaseActivity fields are injected before this class's own fields, so superclass setup comes
      // first.
      superMemberInjector.inject(target, scope);

    // All three fields come from the same scope used for the superclass injection.
    target.searchPresenter = scope.getInstance(com.renleria.tntclub.screens.projects.presentation.episodes.search.EpisodeSearchPresenter.class);
    target.videoUseCase = scope.getInstance(com.renleria.tntclub.screens.video.domain.contract.VideoUseCase.class);
    target.postMapper = scope.getInstance(com.renleria.tntclub.screens.video.presentation.PostMapper.class);
  }

}
