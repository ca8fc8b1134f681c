/*
 * Finds the header row's views by id (border line, root layout, logo, gradient, rules button,
 * title, description and voting-over image) and stores them in the holder's fields; unbind clears
 * each of them.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.screens.voting.VotingBorderView;

public class VotingHeaderViewHolder_ViewBinding implements Unbinder {
  private VotingHeaderViewHolder target;

  public VotingHeaderViewHolder_ViewBinding(VotingHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks the id or the view has
    // another type.
    target.borderView = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'borderView'", VotingBorderView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
    // Found with findRequiredView, not the typed variant, so the field stays a plain View and no
    // type is checked.
    target.gradientView = Utils.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
    target.rulesButton = Utils.findRequiredViewAsType(source, R.id.rules_button, "field 'rulesButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.votingOverImageView = Utils.findRequiredViewAsType(source, R.id.voting_over_image_view, "field 'votingOverImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VotingHeaderViewHolder target = this.target;
    // A second unbind throws, because the first one drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder keep no views after unbind.
    target.borderView = null;
    target.rootView = null;
    target.logoImageView = null;
    target.gradientView = null;
    target.rulesButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.votingOverImageView = null;
  }
}
