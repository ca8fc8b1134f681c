/*
 * ButterKnife binding that looks up the toolbar, tab layout and view pager of TvProgramFragment
 * under the given root and assigns them to its fields. It fails with an exception naming the field
 * if an id is missing or of the wrong class. unbind clears the target and all three fields, and a
 * second call throws IllegalStateException.
 */
package com.renleria.tntclub.screens.tv_program;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.google.android.material.tabs.TabLayout;

public class TvProgramFragment_ViewBinding implements Unbinder {
  private TvProgramFragment target;

  @UiThread
  public TvProgramFragment_ViewBinding(TvProgramFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
