/*
 * Shows the song-voting list as a specialization of the promo-voting screen, supplying its layout,
 * tag, analytics name, adapter and presenter. Taps on a singer arrive as event-bus events and open
 * the singer detail activity. Voting goes through a confirmation dialog whose OK button asks the
 * presenter to vote with the sub-menu cache time, and showEndAlert shows a thank-you dialog. The
 * presenter is created lazily and injected from the application scope, not by this fragment's own
 * member injector.
 */
package com.renleria.tntclub.screens.songs.voting;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.core.onesignalhandler.RedirectHandlerKt;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.promo_voting.PromoVotingFragment;
import com.renleria.tntclub.screens.promo_voting.adapter.PromoVotingAdapter;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption;
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingResponse;
import com.renleria.tntclub.screens.songs.core.SongsEvents;
import com.renleria.tntclub.screens.songs.detail.SingerDetailActivity;
import com.renleria.tntclub.screens.songs.voting.adapter.SongsAdapter;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import toothpick.Toothpick;

@FragmentWithArgs
public class SongsFragment extends PromoVotingFragment<PromoVotingResponse> {

    /**
     * Created on the first getPresenter call rather than injected, so always read it through
     * getPresenter.
     */
    private SongsPresenter presenter;

    @Inject ConfigRepository configRepository;
    @Inject RedirectHandlerKt redirectHandler;

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.root_view) View rootView;

    protected void addItemDecoration() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.songs_fragment;
    }

    @Override
    public String getFragmentTag() {
        return SongsFragment.class.getSimpleName();
    }

    @Subscribe
    public void onSingerClickEvent(SongsEvents.OnSingerClickEvent event) {
        Intent intent = new Intent(getContext(), SingerDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The singer id travels under the extra key "StarId", and whatever reads this intent must
        // use that exact key.
        intent.putExtra("StarId", event.getSingerId());
        startActivity(intent);
    }

    @Subscribe
    public void onEpicaClickEvent(SongsEvents.OnEpicaClickEvent event) {
    }

    @Override
    protected void getResponseType() {
    }

    @Override
    protected PromoVotingAdapter<PromoVotingResponse> getVotingAdapter() {
        // Each call returns a new SongsAdapter instance.
        return new SongsAdapter();
    }

    @Override
    public void showAreYouSureDialog(PromoVotingOption option) {
        SongsAlert dialog = new SongsAlert(getContext());
        dialog.setTitle(R.string.voting);
        dialog.messageTextView.setText(R.string.voting_you_sure);
        // The vote is sent only after the user confirms. The cache time is read from the inherited
        // subMenu when OK is pressed, so subMenu must be set by then.
        dialog.setOkButton(R.string.songs_yes_sure, v -> {
            getPresenter().doVoting(option, subMenu.getCacheTime());
        });
        dialog.setNegativeButton();
        dialog.show();
    }

    @Override
    protected String getAnalyticScreenName() {
        return "pesni2018_votescreen";
    }

    @Override
    public SongsPresenter getPresenter() {
        // The first call creates the presenter and injects it from the scope named
        // "ApplicationScope". Later calls return that same instance for as long as the fragment
        // lives.
        if (presenter == null) {
            presenter = new SongsPresenter();
            Toothpick.inject(presenter, Toothpick.openScope("ApplicationScope"));
        }
        return presenter;
    }

    @Override
    public void showEndAlert() {
        SongsAlert dialog = new SongsAlert(getContext());
        // Unlike the confirmation dialog, this dialog makes the check icon visible to mark a
        // counted vote.
        dialog.checkImageView.setVisibility(View.VISIBLE);
        dialog.setTitle(R.string.songs_your_vote_counted);
        dialog.messageTextView.setText(R.string.songs_final_dialog_descr);
        dialog.setOkButton(R.string.ok_thanks, null);
        dialog.setOnDismissListener(dialog1 -> {

        });
        dialog.show();
    }
}
