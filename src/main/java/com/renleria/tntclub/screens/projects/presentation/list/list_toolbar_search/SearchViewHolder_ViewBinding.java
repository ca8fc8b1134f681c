/*
 * Connects a SearchViewHolder to its inflated row through ButterKnife: it looks up the three views
 * by id, casting each to its field type, and reads the search icon size dimension into imageSize.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class SearchViewHolder_ViewBinding implements Unbinder {
    private SearchViewHolder target;

    public SearchViewHolder_ViewBinding(SearchViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, naming the field in the message.
        target.imageView = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(view, R.id.text_view, "field 'textView'", TextView.class);
        target.descriptionTextView =
                Utils.findRequiredViewAsType(view, R.id.description_text_view, "field 'descriptionTextView'",
                        TextView.class);

        Context context = view.getContext();
        Resources res = context.getResources();
        target.imageSize = res.getDimensionPixelSize(R.dimen.search_icon_size);
    }

    @Override
    public void unbind() {
        // Only the reference to the holder is cleared; the holder's view fields stay set.
        target = null;
    }

}
