/*
 * Adapter for one horizontal list: turns the persons of a StarListItem into StarModel rows, one
 * per person in order, and binds each row to a StarViewHolder. Like the outer adapter, it gives
 * each row's avatar image model, size and request to a list preloader.
 */
package com.renleria.tntclub.screens.stars.list.adapter.views.stars_inner_recycler_holder;

import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.screens.stars.core.repository.models.StarItem;
import com.renleria.tntclub.screens.stars.core.repository.models.StarListItem;
import com.renleria.tntclub.screens.stars.list.adapter.BaseStarsAdapterModel;
import com.renleria.tntclub.screens.stars.list.adapter.StarModel;
import com.renleria.tntclub.screens.stars.list.adapter.StarsListImageModel;
import com.renleria.tntclub.ui.glide.recycler.ListPreloader;

import java.util.ArrayList;
import java.util.List;

class StarsInnerAdapter extends BaseAdapter implements ListPreloader.PreloadModelProvider<StarsListImageModel>, ListPreloader.PreloadSizeProvider<StarsListImageModel> {

  private ArrayList<BaseStarsAdapterModel> itemsArrayList = new ArrayList<>();

  public StarsInnerAdapter() {

  }

  public void setItems(StarListItem model) {
    // Clearing first means that rebinding a recycled holder replaces its list instead of adding to
    // it.
    itemsArrayList.clear();

    // StarsAdapter creates a stars row only when persons is non-null, so this loop always has an
    // array to read.
    for (StarItem item : model.getPersons()) {
      itemsArrayList.add(new StarModel(item));
    }

    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every position uses the same holder kind, so viewType is ignored.
    return new StarViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(itemsArrayList.get(position));
  }

  @Override
  public int getItemCount() {
    return itemsArrayList.size();
  }

  @Override
  public List<StarsListImageModel> getPreloadItems(int position) {
    return itemsArrayList.get(position).getImageModels();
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
