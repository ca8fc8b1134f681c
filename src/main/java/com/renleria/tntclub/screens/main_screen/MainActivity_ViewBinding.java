/*
 * ButterKnife binding that fills MainActivity's drawerLayout, drawerFrame and mainFrame from the
 * given root view in the constructor and nulls them in unbind. Each lookup is required, so a
 * layout missing one of those ids fails at binding time instead of leaving a null field.
 */
package com.renleria.tntclub.screens.main_screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.main_screen.drawer.DrawerFrame;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // castView also checks the view's type, so drawer_layout must be a DrawerLayout, drawer_frame
    // a DrawerFrame and main_frame a FrameLayout.
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerFrame = Utils.castView(Utils.findRequiredView(source, R.id.drawer_frame, "field 'drawerFrame'"), R.id.drawer_frame, "field 'drawerFrame'", DrawerFrame.class);
    target.mainFrame = Utils.castView(Utils.findRequiredView(source, R.id.main_frame, "field 'mainFrame'"), R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before the fields are cleared.
    this.target = null;

    target.drawerLayout = null;
    target.drawerFrame = null;
    target.mainFrame = null;
  }
}
