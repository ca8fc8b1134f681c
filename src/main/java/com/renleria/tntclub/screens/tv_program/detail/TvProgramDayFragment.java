/*
 * Shows one day of the TV programme as a vertical list and relays subscription actions between the
 * rows and the presenter. onViewCreated builds the adapter and layout manager, then asks the
 * presenter to load the programme for date. The presenter answers through the TvProgramDayView
 * callbacks: setInfo fills the list and scrolls near the show now on air, and subscribeVideo flips
 * one show's bell state in place. A bell tap in a row reaches onClick and goes to the presenter,
 * which can then call showSubscribeDialog or showUnsubscribeToast.
 */
package com.renleria.tntclub.screens.tv_program.detail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.repository.tvprogram.models.TvShowModel;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.common.ui.DialogUtils;
import com.renleria.tntclub.screens.tv_program.detail.adapter.TvProgramDayAdapter;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@FragmentWithArgs
public class TvProgramDayFragment extends BaseFragment implements TvProgramDayView, TvProgramDayAdapter.TvShowClickListener {

    @Inject TvProgramDayPresenter presenter;
    @Inject DialogUtils dialogUtils;

    /**
     * Filled from the "date" bundle key by TvProgramDayFragmentBuilder.injectArguments and passed
     * unchanged to the presenter's loadData.
     */
    @Arg long date;

    private TvProgramDayAdapter adapter;
    private LinearLayoutManager manager;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Override
    protected final boolean hasLoadingView() {
        return true;
    }

    @Override
    protected final int getFragmentLayout() {
        return R.layout.tv_program_day_fragment;
    }

    @Override
    protected final boolean hasErrorView() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return "TvProgramDayFragment";
    }

    @Override
    protected final View getScrollingView() {
        return recyclerView;
    }

    @Override
    public TvProgramDayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // adapter is only assigned in onViewCreated, so this assumes the view has already been
        // created; it rebinds every row for the new configuration.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TvProgramDayAdapter(this);
        manager = new LinearLayoutManager(getContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // With no item animator, notifyItemChanged in subscribeVideo redraws the row at once,
        // without the default change animation.
        recyclerView.setItemAnimator(null);

        // Loading starts only once the adapter and manager exist, because the presenter's setInfo
        // callback uses both.
        getPresenter().loadData(date);
    }

    @Override
    public final void setInfo(TvShowModel[] models) {
        adapter.setInfo(models);
        hideLoading();
        hideErrorView();
        // Scroll so that the show before the current one is at the top
        for (int i = 0; i < models.length; i++) {
            TvShowModel model = models[i];
            if (model.isCurrent()) {
                // For example, if models[3] is current, position 2 goes to the top with offset 0;
                // if models[0] is current, index is -1 and nothing scrolls. The loop does not
                // break, so with several current shows the last one decides.
                int index = i - 1;
                if (index >= 0) {
                    manager.scrollToPositionWithOffset(index,0);
                }
            }
        }
    }

    @Override
    public final void subscribeVideo(Boolean subscription, String id) {
        // getModels returns the adapter's own list, so setSubscribed changes the shown items
        // directly and notifyItemChanged only triggers a rebind. Every model whose id equals the
        // given one is updated, and Objects.equals also tolerates null ids.
        List<TvShowModel> models = adapter.getModels();
        for (TvShowModel model : models) {
            if (Objects.equals(model.getId(), id)) {
                model.setSubscribed(subscription);
                adapter.notifyItemChanged(models.indexOf(model));
            }
        }
    }

    /**
     * Reached from the row's bell click handler in TvShowViewHolder, which casts its listener to
     * this fragment.
     */
    public final void onClick(String id, Boolean isCurrent, Boolean isSubscribed) {
        presenter.onTvShowClicked(id, isCurrent, isSubscribed);
    }

    @Override
    public final void showSubscribeDialog(String start, String notificationTime) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // presenter calls this.
        dialogUtils.showSubscribeDialog(requireContext(), start, notificationTime);
    }

    @Override
    public final void showUnsubscribeToast(String start) {
        Toast.makeText(requireContext(), start, Toast.LENGTH_SHORT).show();
    }
}
