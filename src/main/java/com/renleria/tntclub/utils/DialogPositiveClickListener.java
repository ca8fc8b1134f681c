package com.renleria.tntclub.utils;

import android.view.View;

import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler$1$$ExternalSyntheticLambda0;
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment;

/**
 * One click listener class serves two targets, selected by classId. Value 0 answers a
 * PhotoLoadingHandler$1$$ExternalSyntheticLambda0 with onDone(true). Any other value passes the
 * target to a static handler on FeedDetailFragment.
 */
public final class DialogPositiveClickListener implements View.OnClickListener {
  public final int classId;

  public final Object target;

  public DialogPositiveClickListener(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // The runtime type of target must match classId, or the cast throws ClassCastException.
    switch (classId) {
      case 0: ((PhotoLoadingHandler$1$$ExternalSyntheticLambda0)target).onDone(true);
      break;
      default: FeedDetailFragment.$r8$lambda$_WMi_nzWq2CJ_Iv_r7a1GQk8XAw((FeedDetailFragment) target);
      break;
    }
  }
}
