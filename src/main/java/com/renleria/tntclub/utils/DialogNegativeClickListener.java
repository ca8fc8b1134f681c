/*
 * One click listener class serves two targets, selected by classId. Value 0 answers a
 * PhotoLoadingHandler$1$$ExternalSyntheticLambda0 with onDone(false). Any other value passes the
 * target to a static handler on StyledPlayerControlView.
 */
package com.renleria.tntclub.utils;

import android.view.View;

import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler$1$$ExternalSyntheticLambda0;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class DialogNegativeClickListener implements View.OnClickListener {
  public final int classId;

  public final Object target;

  public DialogNegativeClickListener(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // The runtime type of target must match classId, or the cast throws ClassCastException.
    switch (classId) {
      case 0: ((PhotoLoadingHandler$1$$ExternalSyntheticLambda0)target).onDone(false);
      break;
      default: StyledPlayerControlView.$r8$lambda$VIUC90akgliKObyZnsLjDCSGVvY((StyledPlayerControlView) target);
      break;
    }
  }
}
