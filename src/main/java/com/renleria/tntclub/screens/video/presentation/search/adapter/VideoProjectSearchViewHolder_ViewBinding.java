/*
 * ButterKnife binding for VideoProjectSearchViewHolder. The constructor looks up the three views
 * by id in the source view, casts each one to its field type, and reads the search icon size in
 * pixels from resources. unbind drops the view references and clears the stored target, so a
 * second call throws.
 */
package com.renleria.tntclub.screens.video.presentation.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class VideoProjectSearchViewHolder_ViewBinding implements Unbinder {
    private VideoProjectSearchViewHolder target;

    public VideoProjectSearchViewHolder_ViewBinding(VideoProjectSearchViewHolder target, View source) {
        this.target = target;

        // findRequiredView and castView report a missing or wrongly typed view using the quoted
        // field description.
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
        target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
        target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
        Context context = source.getContext();
        target.imageSize = context.getResources().getDimensionPixelSize(R.dimen.search_icon_size);
    }

    @Override
    public void unbind() {
        VideoProjectSearchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.imageView = null;
        target.textView = null;
        target.descriptionTextView = null;
    }
}
