/*
 * Connects the activity's view fields to views in the inflated layout. The constructor looks each
 * one up by id and type, and unbind clears them again.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

public class CitySearchActivity_ViewBinding implements Unbinder {
  private CitySearchActivity target;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.cityTextInput = Utils.findRequiredViewAsType(source, R.id.city_view_text_input, "field 'cityTextInput'", CustomDrawableTextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.city_view_edit_text, "field 'cityEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mainFrame = null;
    target.contentLayout = null;
    target.cityTextInput = null;
    target.cityEditText = null;
    target.recyclerView = null;
  }
}
