/*
 * Hosts a horizontally scrolling list of star photos as one row of the detail screen. The
 * constructor wires a layout manager, a StarDetailPhotoAdapter and item spacing once per holder,
 * and bind and unbind then only swap the adapter's attachments. getVisibleImageViews reads back
 * the image views currently laid out, indexed by adapter position.
 */
package com.renleria.tntclub.screens.stars.detail.adapter.views.photo;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.photo.PhotoDetailAttachment;
import com.renleria.tntclub.screens.stars.detail.view_models.impl.StarDetailPhotoModel;
import com.renleria.tntclub.utils.ViewUtils;

public class StarDetailPhotoViewHolder extends BaseViewHolder {

    private RecyclerView.LayoutManager manager;
    private StarDetailPhotoAdapter adapter;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    public StarDetailPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.star_detail_photo_view_holder);
        Context context = itemView.getContext();
        manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        adapter = new StarDetailPhotoAdapter();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Each photo gets 1dp on both sides, so neighbours sit 2dp apart, plus 12dp below, and the
        // outer edges widen to 12dp. With three photos, position 0 gets left 12 and right 1,
        // position 1 gets 1 and 1, and position 2 gets 1 and 12. A single photo gets 12 on both
        // sides.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int divider = ViewUtils.dpToPx(1);
            private int sidesPadding = ViewUtils.dpToPx(12);

            @Override
            public final void getItemOffsets(
                    Rect outRect,
                    View view,
                    RecyclerView parent,
                    RecyclerView.State state
            ) {
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.left = divider;
                outRect.right = divider;
                outRect.bottom = sidesPadding;

                if (itemPosition == 0) outRect.left = sidesPadding;
                if (itemPosition == adapter.getItemCount() - 1) outRect.right = sidesPadding;
            }
        });
        // Keeps this inner list out of nested scrolling with the surrounding scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void bind(Object baseModel) {
        StarDetailPhotoModel model = (StarDetailPhotoModel) baseModel;
        super.bind(model);

        adapter.setModels(model.getPhotos());
    }

    public ImageView[] getVisibleImageViews() {
        // There is one slot per adapter item. A slot stays null when its position is not laid out
        // or its holder is another type, so with five photos and only 0 to 2 on screen, slots 3
        // and 4 are null.
        ImageView[] imageViews = new ImageView[adapter.getItemCount()];

        for (int i = 0; i < adapter.getItemCount(); i++) {
            View child = manager.findViewByPosition(i);
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                if (vh instanceof StarDetailPhotoInnerViewHolder) {
                    imageViews[i] = ((StarDetailPhotoInnerViewHolder) vh).imageView;
                }
            }
        }

        return imageViews;
    }

    @Override
    public final void unbind() {
        // Emptying the adapter keeps a recycled holder from showing the previous star's photos.
        adapter.setModels(new PhotoDetailAttachment[]{});
    }
}
