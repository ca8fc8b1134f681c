/*
 * Finds the six views of a star card by id in the inflated layout and assigns them to the holder's
 * non-private fields. unbind sets all six back to null and throws on a second call. Each lookup
 * fails at once if its id is missing or the view has another type.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.feed.views.HeartLikeView;

public class StarViewHolder_ViewBinding implements Unbinder {
  private StarViewHolder target;

  public StarViewHolder_ViewBinding(StarViewHolder target, View source) {
    this.target = target;

    // The holder's constructor reads rootView and likeLayout right after inflation, so these
    // assignments must already have run when it sizes the card.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", ViewGroup.class);
    target.heartLikeView = Utils.findRequiredViewAsType(source, R.id.heart_like_view, "field 'heartLikeView'", HeartLikeView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.roleTextView = Utils.findRequiredViewAsType(source, R.id.role_text_view, "field 'roleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageView = null;
    target.likeLayout = null;
    target.heartLikeView = null;
    target.nameTextView = null;
    target.roleTextView = null;
  }
}
