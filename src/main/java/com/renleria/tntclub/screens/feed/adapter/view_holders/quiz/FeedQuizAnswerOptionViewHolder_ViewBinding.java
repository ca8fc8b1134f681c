/*
 * Binds a quiz answer row's option text, its QuizAnswerOptionCircleView, a SpinKitView spinner and
 * an animation ViewGroup, and clears them on unbind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.renleria.thtclub.R;

public class FeedQuizAnswerOptionViewHolder_ViewBinding implements Unbinder {
  private FeedQuizAnswerOptionViewHolder target;

  public FeedQuizAnswerOptionViewHolder_ViewBinding(FeedQuizAnswerOptionViewHolder target, View source) {
    this.target = target;

    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_text_view, "field 'optionTextView'", TextView.class);
    // QuizAnswerOptionCircleView is used without an import, so it lives in this same package; the
    // view under circle_view must be that class or construction throws.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", QuizAnswerOptionCircleView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.animationLayout = Utils.findRequiredViewAsType(source, R.id.animation_layout, "field 'animationLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FeedQuizAnswerOptionViewHolder target = this.target;
    // A repeated unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTextView = null;
    target.circleView = null;
    target.spinKitView = null;
    target.animationLayout = null;
  }
}
