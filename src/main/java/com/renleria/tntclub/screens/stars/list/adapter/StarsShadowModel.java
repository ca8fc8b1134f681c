/*
 * Bottom shadow row that closes each list section and carries no images.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

public class StarsShadowModel extends BaseStarsAdapterModel {

  public StarsShadowModel() {
    super(StarsViewType.BOTTOM_SHADOW);
  }
}
