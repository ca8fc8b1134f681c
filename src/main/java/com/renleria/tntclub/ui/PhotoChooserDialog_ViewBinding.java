/*
 * ButterKnife binding that finds the dialog's views in a source view, casts them into the dialog's
 * fields, attaches debounced click listeners to the gallery and camera rows, and loads the gallery
 * description string. The two clickable rows are also kept in private fields so unbind can detach
 * their listeners later. unbind clears the view fields and listeners and can run only once; a
 * second call throws because the target reference is already null.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class PhotoChooserDialog_ViewBinding implements Unbinder {
  private PhotoChooserDialog target;

  private View view7f0a027a;

  private View view7f0a00f3;

  public PhotoChooserDialog_ViewBinding(PhotoChooserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if this id is not in the source
    // hierarchy, so every id bound here must exist there.
    view = Utils.findRequiredView(source, R.id.gallery_layout, "field 'galleryLayout' and method 'onGallerySelect'");
    target.galleryLayout = Utils.castView(view, R.id.gallery_layout, "field 'galleryLayout'", LinearLayout.class);
    view7f0a027a = view;
    view.setOnClickListener(new PhotoChooserDialog_ViewBinding$1(target));
    target.imageViewGalleryLayout = Utils.castView(Utils.findRequiredView(source, R.id.ivGalleryLayout, "field 'imageViewGalleryLayout'"), R.id.ivGalleryLayout, "field 'imageViewGalleryLayout'", ImageView.class);
    target.textViewGalleryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tvGalleryLayout, "field 'textViewGalleryLayout'"), R.id.tvGalleryLayout, "field 'textViewGalleryLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera_layout, "field 'cameraLayout' and method 'onCameraSelect'");
    target.cameraLayout = Utils.castView(view, R.id.camera_layout, "field 'cameraLayout'", LinearLayout.class);
    view7f0a00f3 = view;
    view.setOnClickListener(new PhotoChooserDialog_ViewBinding$2(target));
    target.imageViewCameraLayout = Utils.castView(Utils.findRequiredView(source, R.id.ivCameraLayout, "field 'imageViewCameraLayout'"), R.id.ivCameraLayout, "field 'imageViewCameraLayout'", ImageView.class);
    target.textViewCameraLayout = Utils.castView(Utils.findRequiredView(source, R.id.tvCameraLayout, "field 'textViewCameraLayout'"), R.id.tvCameraLayout, "field 'textViewCameraLayout'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.galleryDescription = res.getString(R.string.photo_chooser_gallery_desc);
  }

  @Override
  public void unbind() {
    PhotoChooserDialog target = this.target;
    // Stops a second unbind: the target is set to null right after this check, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryLayout = null;
    target.imageViewGalleryLayout = null;
    target.textViewGalleryLayout = null;
    target.cameraLayout = null;
    target.imageViewCameraLayout = null;
    target.textViewCameraLayout = null;

    // Removing the listeners means the row views no longer hold the dialog through them.
    view7f0a027a.setOnClickListener(null);
    view7f0a027a = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
  }
}
