/*
 * Row kinds; StarsAdapter uses their ordinals as RecyclerView view type numbers.
 */
package com.renleria.tntclub.screens.stars.list.adapter;

public enum StarsViewType {
  HEADER,
  STARS,
  BOTTOM_SHADOW,
  STAR
}
