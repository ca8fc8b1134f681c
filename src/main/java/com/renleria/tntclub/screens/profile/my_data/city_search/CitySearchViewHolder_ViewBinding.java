/*
 * Links the row's city and region text views to the holder's fields by id, and clears them on
 * unbind.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class CitySearchViewHolder_ViewBinding implements Unbinder {
  private CitySearchViewHolder target;

  @UiThread
  public CitySearchViewHolder_ViewBinding(CitySearchViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not a TextView.
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.city_text_view, "field 'cityTextView'", TextView.class);
    target.regionTextView = Utils.findRequiredViewAsType(source, R.id.region_text_view, "field 'regionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTextView = null;
    target.regionTextView = null;
  }
}
