/*
 * Wraps one star entry as a row of the inner horizontal list and registers one image model for its
 * avatar, so the preloader can request the same square icon that the star holder later loads.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.screens.stars.core.StarsGlideHelper;
import com.renleria.tntclub.screens.stars.core.StarsImageResizer;
import com.renleria.tntclub.screens.stars.core.repository.models.StarItem;

public class StarModel extends BaseStarsAdapterModel {
  private StarItem itemModel;

  public StarModel(StarItem itemModel) {
    super(StarsViewType.STAR);

    this.itemModel = itemModel;

    initImageModels();
  }

  private void initImageModels() {
    StarsListImageModel imageModel = new StarsListImageModel() {
      @Override
      public int[] getSize() {
        // Width and height are both the list avatar size, which makes the icon square.
        int size = StarsImageResizer.getListAvatarSize();
        return new int[]{size, size};
      }

      @Override
      public RequestBuilder getGlideRequestBuilder() {
        int[] size = getSize();

        // Builds the same request as StarViewHolder.bind, with the same icon link, size and last
        // argument 1.
        return StarsGlideHelper.getInstance().getStarListIconRequest(
            StarsImageResizer.getAvatarIcon(itemModel.getAvatar(), size[0]),
            size[0],
            1);
      }
    };

    imageModels.add(imageModel);
  }

  public StarItem getStarItem() {
    return itemModel;
  }
}
