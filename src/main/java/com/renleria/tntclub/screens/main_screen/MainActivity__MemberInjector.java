/*
 * Toothpick member injector that fills MainActivity's injected fields from a scope. It first runs
 * BaseActivity's injector so inherited fields are set. It then assigns each of MainActivity's own
 * fields with an instance looked up by type in the same scope. Each lookup goes through the
 * scope's bindings or, failing those, the type's factory.
 */
package com.renleria.tntclub.screens.main_screen;

import com.renleria.tntclub.base.subjects.ReloadDrawerEvent;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseActivity__MemberInjector;
import com.renleria.tntclub.base.view.DebugViewInstaller;
import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.navigation.dialog.TntNavigator;
import com.renleria.tntclub.screens.MenuItemToFragmentMapperKt;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void inject(MainActivity target, Scope scope) {
    // Base-class fields are set before the subclass's own, matching the order of the class
    // hierarchy.
    this.superMemberInjector.inject(target, scope);
    // Unless the scope binds it otherwise, this goes through MainActivityPresenter__Factory, which
    // is unscoped, so each injection gets a newly built presenter.
    target.presenter = scope.getInstance(MainActivityPresenter.class);
    target.drawerEvent = scope.getInstance(ReloadDrawerEvent.class);
    target.configRepository = scope.getInstance(ConfigRepository.class);
    target.googleAnalytics = scope.getInstance(Analytics.class);
    target.menuItemToFragmentMapperKt = scope.getInstance(MenuItemToFragmentMapperKt.class);
    target.navigator = scope.getInstance(TntNavigator.class);
    target.debugViewInstaller = scope.getInstance(DebugViewInstaller.class);
  }

}
