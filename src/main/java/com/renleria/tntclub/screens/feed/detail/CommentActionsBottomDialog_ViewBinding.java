/*
 * Wires a CommentActionsBottomDialog to its layout. It looks up each required view in the given
 * source view, casts it and stores it in the dialog's package-visible fields, then attaches a
 * debounced click listener that calls the matching dialog handler. Each clicked view is also kept
 * here so that unbind can detach its listener later. The copy row gets a listener but no field,
 * since the dialog declares none for it. unbind clears the dialog's fields and listeners and may
 * run only once.
 */
package com.renleria.tntclub.screens.feed.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class CommentActionsBottomDialog_ViewBinding implements Unbinder {
  private CommentActionsBottomDialog target;

  private View view7f0a0199;

  private View view7f0a0505;

  private View view7f0a01cc;

  private View view7f0a015f;

  public CommentActionsBottomDialog_ViewBinding(final CommentActionsBottomDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is missing
    // from the layout, so a removed or renamed row is caught when the dialog is built rather than
    // on the first tap.
    view = Utils.findRequiredView(source, R.id.delete_comment_layout, "field 'deleteCommentLayout' and method 'onDeleteCommentClick'");
    target.deleteCommentLayout = Utils.castView(view, R.id.delete_comment_layout, "field 'deleteCommentLayout'", ViewGroup.class);
    view7f0a0199 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler, and its dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
    // The report label is bound but not clickable; the dialog only changes its text once a report
    // has been sent.
    target.reportCommentText = Utils.castView(Utils.findRequiredView(source, R.id.report_comment_text, "field 'reportCommentText'"), R.id.report_comment_text, "field 'reportCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_comment_layout, "field 'reportCommentLayout' and method 'onReportCommentClick'");
    target.reportCommentLayout = Utils.castView(view, R.id.report_comment_layout, "field 'reportCommentLayout'", ViewGroup.class);
    view7f0a0505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment_layout, "field 'editCommentLayout' and method 'onEditCommentClick'");
    target.editCommentLayout = Utils.castView(view, R.id.edit_comment_layout, "field 'editCommentLayout'", ViewGroup.class);
    view7f0a01cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_comment_layout, "method 'onCopyCommentClick'");
    view7f0a015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActionsBottomDialog target = this.target;
    // The first call sets target to null, which marks the binding as cleared, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteCommentLayout = null;
    target.reportCommentText = null;
    target.reportCommentLayout = null;
    target.editCommentLayout = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the dialog.
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0505.setOnClickListener(null);
    view7f0a0505 = null;
    view7f0a01cc.setOnClickListener(null);
    view7f0a01cc = null;
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
  }
}
