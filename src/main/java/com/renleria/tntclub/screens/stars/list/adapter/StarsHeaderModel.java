/*
 * Header row model holding the header image link, with one image model that lets the preloader
 * request the header picture using the size and request builder that TntProjectImageView supplies.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

import com.bumptech.glide.RequestBuilder;
import com.renleria.tntclub.ui.TntProjectImageView;

public class StarsHeaderModel extends BaseStarsAdapterModel {

  private String headerImage;

  public StarsHeaderModel(String headerImage) {
    super(StarsViewType.HEADER);

    this.headerImage = headerImage;

    initImageModels();
  }

  private void initImageModels() {
    StarsListImageModel starsListImageModel = new StarsListImageModel() {
      @Override
      public int[] getSize() {
        return TntProjectImageView.getSize();
      }

      @Override
      public RequestBuilder getGlideRequestBuilder() {
        return TntProjectImageView.getRequestBuilder(headerImage, "feedpostheader");
      }
    };

    imageModels.add(starsListImageModel);
  }

  public String getHeaderImage() {
    return headerImage;
  }
}
