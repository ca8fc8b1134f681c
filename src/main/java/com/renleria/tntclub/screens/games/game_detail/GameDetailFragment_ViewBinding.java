/*
 * Connects GameDetailFragment's annotated fields to views in its inflated layout, wires the back
 * button, and undoes all of this in unbind. The constructor looks up each view by id and casts it
 * to the field's type, failing at once with a message that names the field. The target reference
 * is the state both methods share: unbind clears it first, so a second unbind throws.
 */
package com.renleria.tntclub.screens.games.game_detail;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.games.views.GameRatingView;

public class GameDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private GameDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view2131361884;

  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from source or the view has another type, so the layout and the fields must stay in
    // step.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", ImageView.class);
    target.scrollViewContent = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scrollViewContent'", LinearLayout.class);
    target.gameRatingView = Utils.findRequiredViewAsType(source, R.id.game_rating_view, "field 'gameRatingView'", GameRatingView.class);
    target.gameTitleTextView = Utils.findRequiredViewAsType(source, R.id.game_title_text_view, "field 'gameTitleTextView'", TextView.class);
    // gameAgeTextView and ageTextView come from different ids, age_text_view and age_text_view2.
    target.gameAgeTextView = Utils.findRequiredViewAsType(source, R.id.age_text_view, "field 'gameAgeTextView'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.download_button, "field 'downloadButton'", Button.class);
    target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.detail_description_layout, "field 'descriptionLayout'", LinearLayout.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.more_text_view, "field 'moreTextView'", TextView.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", LinearLayout.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTextView'", TextView.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", LinearLayout.class);
    target.updateTextView = Utils.findRequiredViewAsType(source, R.id.update_text_view, "field 'updateTextView'", TextView.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.version_layout, "field 'versionLayout'", LinearLayout.class);
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_text_view, "field 'versionTextView'", TextView.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", LinearLayout.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_text_view2, "field 'ageTextView'", TextView.class);
    // The back button has no field; its view is looked up only to attach the click, and the
    // description names the method for the error message.
    view = Utils.findRequiredView(source, R.id.back_button_image_view, "method 'onBackButtonClick'");
    view2131361884 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // reaches onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.collapsingToolbarLayout = null;
    target.headerImageView = null;
    target.scrollViewContent = null;
    target.gameRatingView = null;
    target.gameTitleTextView = null;
    target.gameAgeTextView = null;
    target.downloadButton = null;
    target.descriptionLayout = null;
    target.descriptionTextView = null;
    target.moreTextView = null;
    target.categoryLayout = null;
    target.categoryTextView = null;
    target.updateLayout = null;
    target.updateTextView = null;
    target.versionLayout = null;
    target.versionTextView = null;
    target.ageLayout = null;
    target.ageTextView = null;

    // Removing the listener stops the back button holding the fragment through the anonymous
    // class.
    view2131361884.setOnClickListener(null);
    view2131361884 = null;
  }
}
