/*
 * Shows a bottom sheet of comment actions (delete, copy, report, edit), forwards each tap to one
 * registered CommentActionsListener, then closes the sheet. The constructor inflates the layout
 * and binds the views and click handlers through ButterKnife, so the view fields are usable only
 * after construction. hideActionsIfNeeded chooses between owner actions and reporting, and
 * setReportCommentState greys out reporting once it has been sent; both change the sheet in place.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CommentActionsBottomDialog extends BottomSheetDialog {

    @BindView(R.id.delete_comment_layout)
    ViewGroup deleteCommentLayout;

    @BindView(R.id.report_comment_text)
    TextView reportCommentText;

    @BindView(R.id.report_comment_layout)
    ViewGroup reportCommentLayout;

    @BindView(R.id.edit_comment_layout)
    ViewGroup editCommentLayout;

    private CommentActionsListener listener;

    public CommentActionsBottomDialog(final Context context) {
        super(context);
        setContentView(R.layout.feed_comment_actions_bottom_dialog);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the content just set; the same call wires the click handlers below.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.delete_comment_layout)
    public void onDeleteCommentClick() {
        // A missing listener is allowed: the tap still closes the sheet, with no other effect.
        if (listener != null)
            listener.onDeleteClick();
        dismiss();
    }

    @OnClick(R.id.copy_comment_layout)
    public void onCopyCommentClick() {
        if (listener != null)
            listener.onCopyClick();
        dismiss();
    }

    @OnClick(R.id.report_comment_layout)
    public void onReportCommentClick() {
        // Once setReportCommentState has disabled the row, taps are ignored and the sheet stays
        // open, so the report callback cannot fire again from this sheet.
        if (reportCommentLayout.isEnabled()) {
            if (listener != null)
                listener.onReportClick();
            dismiss();
        }
    }

    @OnClick(R.id.edit_comment_layout)
    public void onEditCommentClick() {
        if (listener != null)
            listener.onEditClick();
        dismiss();
    }

    /**
     * For someone else's comment only copy and report stay visible; for one's own, copy, delete
     * and edit stay. Rows are only hidden here, never shown again, so calling it twice with
     * different flags leaves delete, edit and report all hidden.
     */
    public void hideActionsIfNeeded(boolean ownComment) {
        if (!ownComment) {
            deleteCommentLayout.setVisibility(View.GONE);
            editCommentLayout.setVisibility(View.GONE);
        } else {
            reportCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only true changes anything: the report row is dimmed to half opacity, disabled so
     * onReportCommentClick ignores it, and relabelled as sent; false leaves the current state as
     * it is.
     */
    public void setReportCommentState(Boolean reported) {
        boolean enabled = !reported;
        if (!enabled) {
            reportCommentLayout.setAlpha(0.5f);
            reportCommentLayout.setEnabled(false);
            reportCommentText.setText(R.string.feed_report_comment_sent);
        }
    }

    public interface CommentActionsListener {
        void onCopyClick();

        void onDeleteClick();

        void onReportClick();

        void onEditClick();
    }

    public void setCommentActionsListener(CommentActionsListener commentActionsListener) {
        listener = commentActionsListener;
    }
}
