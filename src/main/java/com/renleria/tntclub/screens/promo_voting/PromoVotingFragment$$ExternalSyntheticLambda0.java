/*
 * One click listener serves two handlers, and the int id given at construction picks the branch.
 * Id 0 reloads the voting screen in full through loadVoting(true). Any other value passes the
 * fragment to a static FeedBackDialog method.
 */
package com.renleria.tntclub.screens.promo_voting;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.FeedBackDialog;

public final /* synthetic */ class PromoVotingFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment f$0;

    public /* synthetic */ PromoVotingFragment$$ExternalSyntheticLambda0(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }

    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((PromoVotingFragment) this.f$0).loadVoting(true);
                return;
            default:
                // Any id other than 0 needs a FeedBackDialog as the fragment, or this cast fails.
                FeedBackDialog.$r8$lambda$2qX0_6410o2JMrc2xKY30TEJdKU((FeedBackDialog) this.f$0);
                return;
        }
    }
}
