/*
 * ButterKnife binding that loads the four bar colors from resources into the view's fields. It
 * binds no views, so unbind has nothing to release.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.renleria.thtclub.R;

public class QuizProgressView_ViewBinding implements Unbinder {
  @Deprecated
  public QuizProgressView_ViewBinding(QuizProgressView target, View source) {
    Context context = source.getContext();
    target.dividerColor = ContextCompat.getColor(context, R.color.energy_quiz_divider);
    target.rightColor = ContextCompat.getColor(context, R.color.energy_quiz_right);
    target.falseColor = ContextCompat.getColor(context, R.color.energy_orange);
    target.currentColor = ContextCompat.getColor(context, R.color.energy_quiz_current);
  }

  /**
   * Empty because only color values were assigned.
   */
  @Override
  public void unbind() {
  }
}
