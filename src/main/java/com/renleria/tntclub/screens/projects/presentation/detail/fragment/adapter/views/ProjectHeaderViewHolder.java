/*
 * Inflates one shared header layout for every section title of the project detail list. Subclasses
 * supply the title text, whether the show-more control is visible, and the event object a click
 * posts. bind refreshes the title and visibility on each reuse, while the click listener, set
 * once, asks for the event only at click time.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A section title of the project detail list with an optional show-more control, which posts the
 * section's event.
 */
public abstract class ProjectHeaderViewHolder<M> extends BaseViewHolder<M> {
    final View textLayout;
    final TextView titleTextView;
    final TextView showMoreTextView;

    public ProjectHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.project_episods_header_view_holder);
        textLayout = itemView.findViewById(R.id.text_layout);
        titleTextView = itemView.findViewById(R.id.title_text_view);
        showMoreTextView = itemView.findViewById(R.id.show_more_text_view);
        // The listener calls the overridable onShowMoreClick, so a subclass can replace the
        // EventBus post with its own handling.
        showMoreTextView.setOnClickListener(v -> onShowMoreClick());
    }

    @Override
    public void bind(M model) {
        super.bind(model);
        TextUtils.bindTextView(getTitle(), titleTextView);
        // GONE rather than INVISIBLE, so a section without show-more gives up the control's space.
        showMoreTextView.setVisibility(showMore() ? View.VISIBLE : View.GONE);
    }

    void onShowMoreClick() {
        // Subclasses whose getEvent returns null keep showMore false. Their control is then never
        // visible, so this post is reached only with a real event.
        EventBus.getDefault().post(getEvent());
    }

    abstract boolean showMore();

    abstract Object getEvent();

    protected abstract String getTitle();
}
