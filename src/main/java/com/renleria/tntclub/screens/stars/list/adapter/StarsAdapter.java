/*
 * Feeds the vertical stars list: each StarListItem becomes a header row, then a horizontal row of
 * its persons when they are not null, then a shadow row. The adapter maps these rows to view
 * holders through the ordinal of their view type. It also hands the rows' image models to a Glide
 * list preloader, returning each model's own request builder and size. Ten inner horizontal-list
 * holders are built ahead in the constructor and are handed out first whenever a STARS holder is
 * needed, and all inner lists share one pool of recycled star views.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem;
import com.renleria.tntclub.screens.stars.list.adapter.views.StarsBottomShadowViewHolder;
import com.renleria.tntclub.screens.stars.list.adapter.views.StarsProjectHeaderViewHolder;
import com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder.StarsInnerRecyclerViewHolder;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import java.util.ArrayList;
import java.util.List;

public class StarsAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider<StarsListImageModel>, ListPreloader.PreloadSizeProvider<StarsListImageModel> {

  private ArrayList<BaseStarsAdapterModel> starsAdapterModels = new ArrayList<>();
  private RecyclerView.RecycledViewPool innerPool = new RecyclerView.RecycledViewPool();
  private ArrayList<StarsInnerRecyclerViewHolder> holders;
  private Fragment parentFragment;

  public StarsAdapter(Fragment parentFragment, RecyclerView parent) {
    // Keeps up to 10 recycled views of type 0 in the pool shared by all inner lists.
    innerPool.setMaxRecycledViews(0, 10);

    starsAdapterModels = new ArrayList<>();

    this.parentFragment = parentFragment;

    holders = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      holders.add(new StarsInnerRecyclerViewHolder(parent, innerPool, parentFragment));
    }
  }

  public void setStarItems(StarListItem[] starItems) {
    starsAdapterModels.clear();

    for (StarListItem starItem : starItems) {
      // Example: two items, the second with null persons, give five rows: header, stars, shadow,
      // header, shadow.
      starsAdapterModels.add(new StarsHeaderModel(starItem.getHeaderImage()));
      if (starItem.getPersons() != null) starsAdapterModels.add(new StarsItemsModel(starItem));
      starsAdapterModels.add(new StarsShadowModel());
    }

    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // onCreateViewHolder turns this ordinal back into the enum constant, so the two methods must
    // stay in step.
    return starsAdapterModels.get(position).getViewType().ordinal();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (StarsViewType.values()[viewType]) {
      case HEADER: {
        return new StarsProjectHeaderViewHolder(parent);
      }
      case STARS: {
        // Prebuilt holders are used first, taken from the front of the list; once all ten are
        // used, new ones are built.
        if (!holders.isEmpty()) {
          StarsInnerRecyclerViewHolder holder = holders.get(0);
          holders.remove(0);
          return holder;
        }

        return new StarsInnerRecyclerViewHolder(parent, innerPool, parentFragment);
      }
      case BOTTOM_SHADOW: {
        return new StarsBottomShadowViewHolder(parent);
      }
    }

    return null;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(starsAdapterModels.get(position));
  }

  @Override
  public int getItemCount() {
    return starsAdapterModels.size();
  }

  @Override
  public List<StarsListImageModel> getPreloadItems(int position) {
    // Stars rows have an empty image list, so the preloader gets nothing for them, while header
    // rows give one image.
    return starsAdapterModels.get(position).getImageModels();
  }

  @Override
  public RequestBuilder getPreloadRequestBuilder(StarsListImageModel item) {
    return item.getGlideRequestBuilder();
  }

  @Override
  public int[] getPreloadSize(StarsListImageModel item) {
    return item.getSize();
  }
}
