/*
 * ButterKnife binding that fills seven view fields of ToolbarSearchActivity from a root view and
 * clears them again in unbind. The constructor looks up each id under source and casts the view to
 * the field's type. A missing id or a view of the wrong class fails at bind time with an exception
 * that names the field. unbind can succeed once; a second call throws IllegalStateException.
 */
package com.renleria.tntclub.screens.toolbar_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ToolbarSearchActivity_ViewBinding implements Unbinder {
  private ToolbarSearchActivity target;

  @UiThread
  public ToolbarSearchActivity_ViewBinding(ToolbarSearchActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source; the quoted field name is used only
    // in that error message.
    target.mainFrame = Utils.castView(Utils.findRequiredView(source, R.id.main_frame, "field 'mainFrame'"), R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.contentLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.searchContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_container, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", FrameLayout.class);
    target.goBackButton = Utils.castView(Utils.findRequiredView(source, R.id.go_back_button, "field 'goBackButton'"), R.id.go_back_button, "field 'goBackButton'", ImageView.class);
    target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.search_edit_text, "field 'searchEditText'"), R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.clearSearchButton = Utils.castView(Utils.findRequiredView(source, R.id.clear_search_button, "field 'clearSearchButton'"), R.id.clear_search_button, "field 'clearSearchButton'", ImageView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarSearchActivity target = this.target;
    // Guards against a double unbind; the binding's own target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the bound views.
    target.mainFrame = null;
    target.contentLayout = null;
    target.searchContainer = null;
    target.goBackButton = null;
    target.searchEditText = null;
    target.clearSearchButton = null;
    target.recyclerView = null;
  }
}
