/*
 * Debounced click listener for the gallery row: each accepted click calls the dialog's
 * onGallerySelect and ignores the clicked view.
 */
package com.renleria.tntclub.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PhotoChooserDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final PhotoChooserDialog target;

  PhotoChooserDialog_ViewBinding$1(PhotoChooserDialog target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onGallerySelect();
  }
}
