/*
 * Gap variant carrying a height in dp; equal heights compare equal.
 */
package com.renleria.tntclub.featureshop.delegates

data class HorizontalSpace(val heightDp: Int) : Gap()
