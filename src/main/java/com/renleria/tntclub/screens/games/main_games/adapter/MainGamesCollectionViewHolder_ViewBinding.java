/*
 * Looks up the collection row's title text, more link, card container and four game card views by
 * id in the given root view, and stores them in the holder's fields. Each lookup fails with an
 * IllegalStateException naming the field if the view is missing or of another type. unbind clears
 * every field and may run only once, and a second call throws IllegalStateException.
 */
package com.renleria.tntclub.screens.games.main_games.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.games.views.GamesCardView;

public class MainGamesCollectionViewHolder_ViewBinding implements Unbinder {
  private MainGamesCollectionViewHolder target;

  @UiThread
  public MainGamesCollectionViewHolder_ViewBinding(MainGamesCollectionViewHolder target,
      View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the error message when the
    // view is absent or of another type.
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.category_name_text_view, "field 'categoryNameTextView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.more_text_view, "field 'moreTextView'", TextView.class);
    target.cellsLayout = Utils.findRequiredViewAsType(source, R.id.cells_layout, "field 'cellsLayout'", LinearLayout.class);
    target.firstGameCardView = Utils.findRequiredViewAsType(source, R.id.first_game_card_view, "field 'firstGameCardView'", GamesCardView.class);
    target.secondGameCardView = Utils.findRequiredViewAsType(source, R.id.second_game_card_view, "field 'secondGameCardView'", GamesCardView.class);
    target.thirdGameCardView = Utils.findRequiredViewAsType(source, R.id.third_game_card_view, "field 'thirdGameCardView'", GamesCardView.class);
    target.fourthGameCardView = Utils.findRequiredViewAsType(source, R.id.fourth_game_card_view, "field 'fourthGameCardView'", GamesCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGamesCollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind reaches
    // the already-cleared check.
    this.target = null;

    target.categoryNameTextView = null;
    target.moreTextView = null;
    target.cellsLayout = null;
    target.firstGameCardView = null;
    target.secondGameCardView = null;
    target.thirdGameCardView = null;
    target.fourthGameCardView = null;
  }
}
