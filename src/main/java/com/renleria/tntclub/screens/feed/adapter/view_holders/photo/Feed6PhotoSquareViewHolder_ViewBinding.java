/*
 * Binds and clears the six photo fields of Feed6PhotoSquareViewHolder: the constructor finds each
 * view by id under the source view and stores it on the target, and unbind, which may run only
 * once, drops the target and sets every field back to null.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class Feed6PhotoSquareViewHolder_ViewBinding implements Unbinder {
    private Feed6PhotoSquareViewHolder target;

    public Feed6PhotoSquareViewHolder_ViewBinding(Feed6PhotoSquareViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the source view, and castView throws if
        // the view found is not an ImageView; the quoted text names the field in that error.
        target.firstPhoto = Utils.castView(Utils.findRequiredView(source, R.id.first_photo, "field 'firstPhoto'"), R.id.first_photo, "field 'firstPhoto'", ImageView.class);
        target.secondPhoto = Utils.castView(Utils.findRequiredView(source, R.id.second_photo, "field 'secondPhoto'"), R.id.second_photo, "field 'secondPhoto'", ImageView.class);
        target.thirdPhoto = Utils.castView(Utils.findRequiredView(source, R.id.third_photo, "field 'thirdPhoto'"), R.id.third_photo, "field 'thirdPhoto'", ImageView.class);
        target.fourthPhoto = Utils.castView(Utils.findRequiredView(source, R.id.fourth_photo, "field 'fourthPhoto'"), R.id.fourth_photo, "field 'fourthPhoto'", ImageView.class);
        target.fivePhoto = Utils.castView(Utils.findRequiredView(source, R.id.five_photo, "field 'fivePhoto'"), R.id.five_photo, "field 'fivePhoto'", ImageView.class);
        target.sixPhoto = Utils.castView(Utils.findRequiredView(source, R.id.six_photo, "field 'sixPhoto'"), R.id.six_photo, "field 'sixPhoto'", ImageView.class);
    }

    @Override
    public void unbind() {
        Feed6PhotoSquareViewHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstPhoto = null;
        target.secondPhoto = null;
        target.thirdPhoto = null;
        target.fourthPhoto = null;
        target.fivePhoto = null;
        target.sixPhoto = null;
    }
}
