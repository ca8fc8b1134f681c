/*
 * Connects SongsHeaderViewHolder to its layout. The constructor finds the image, description and
 * rules button views by id and casts them to their field types. It also routes clicks on the
 * epica_button view to onEpicaButtonClick. unbind reverses all of this and may run only once.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.AspectRatioImageView;

public class SongsHeaderViewHolder_ViewBinding implements Unbinder {
  private SongsHeaderViewHolder target;

  private View epicaButtonView;

  public SongsHeaderViewHolder_ViewBinding(SongsHeaderViewHolder target, View source) {
    this.target = target;

    target.headerImageView = Utils.castView(Utils.findRequiredView(source, R.id.header_image_view, "field 'headerImageView'"), R.id.header_image_view, "field 'headerImageView'", AspectRatioImageView.class);
    target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.rulesButton = Utils.castView(Utils.findRequiredView(source, R.id.rules_button, "field 'rulesButton'"), R.id.rules_button, "field 'rulesButton'", Button.class);
    View view;
    // findRequiredView throws if the id is missing from the source layout. The view is kept in a
    // field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.epica_button, "method 'onEpicaButtonClick'");
    epicaButtonView = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a fast
    // double tap posts the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEpicaButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SongsHeaderViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
    target.descriptionTextView = null;
    target.rulesButton = null;

    epicaButtonView.setOnClickListener(null);
    epicaButtonView = null;
  }
}
