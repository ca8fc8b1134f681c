/*
 * One preloadable image: its pixel size and the request that loads it.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

import com.bumptech.glide.RequestBuilder;

public interface StarsListImageModel {
  int[] getSize();

  RequestBuilder getGlideRequestBuilder();
}
