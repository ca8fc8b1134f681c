/*
 * Holder for a row that contains its own horizontal RecyclerView of stars. The constructor wires a
 * horizontal layout manager, the view pool shared with other rows, a StarsInnerAdapter, snapping
 * to the start edge and a preloader that looks six items ahead. bind swaps in the row's persons,
 * restores the saved scroll position and prompts the preloader once. A scroll listener writes the
 * first visible position back to the bound model, so the position survives recycling.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.list.adapter.StarsItemsModel;
import com.renleria.tntclub.screens.stars.list.adapter.StarsListImageModel;
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader;
import com.wdullaer.materialdatetimepicker.GravitySnapHelper;

public class StarsInnerRecyclerViewHolder extends BaseViewHolder<StarsItemsModel> {
  RecyclerView recyclerView;

  private LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
  private StarsInnerAdapter adapter;
  private RecyclerViewPreloader<StarsListImageModel> preloader;

  public StarsInnerRecyclerViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool pool, Fragment parentFragment) {
    super(parent, R.layout.stars_inner_recycler_view_holder);

    recyclerView.setLayoutManager(manager);
    recyclerView.setRecycledViewPool(pool);

    adapter = new StarsInnerAdapter();
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(true);
    // With no item animator, replacing the list on bind shows no change animations.
    recyclerView.setItemAnimator(null);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          // Do not allow vertical RV to intercept touch for scroll while we scroll horizontal RV
          itemView.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // Runs on every scroll state change, including when scrolling stops, so the model ends up
        // with the final position.
        model.setFirstVisibleItem(manager.findFirstVisibleItemPosition());
      }
    });

    GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
    gravitySnapHelper.attachToRecyclerView(recyclerView);

    preloader = new RecyclerViewPreloader<>(parentFragment, adapter, adapter, 6);
    recyclerView.addOnScrollListener(preloader);
  }

  @Override
  public void bind(StarsItemsModel model) {
    super.bind(model);

    adapter.setItems(model.getListItem());

    manager.scrollToPositionWithOffset(model.getFirstVisibleItem(), 0);
    // A zero-distance scroll call makes the preloader start loading ahead of the restored position
    // without waiting for the user to scroll.
    preloader.onScrolled(recyclerView, 0, 0);
  }
}
