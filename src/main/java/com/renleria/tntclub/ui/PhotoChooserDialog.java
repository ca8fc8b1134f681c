/*
 * Bottom-sheet dialog that lets the user take a photo with the camera or pick one from the
 * gallery; ButterKnife binds its views and click handlers when it is built. Each choice passes the
 * host fragment to PhotoLoadingHandler, which starts the matching picker, and then dismisses the
 * sheet. Call setHostFragment before the user can tap, because the handlers pass on whatever
 * fragment is stored.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PhotoChooserDialog extends BottomSheetDialog {

    private BaseFragment hostFragment;

    @BindView(R.id.camera_layout)
    LinearLayout cameraLayout;
    @BindView(R.id.gallery_layout)
    LinearLayout galleryLayout;

    @BindView(R.id.ivGalleryLayout)
    ImageView imageViewGalleryLayout;
    @BindView(R.id.tvGalleryLayout)
    TextView textViewGalleryLayout;

    @BindView(R.id.ivCameraLayout)
    ImageView imageViewCameraLayout;
    @BindView(R.id.tvCameraLayout)
    TextView textViewCameraLayout;

    @BindString(R.string.photo_chooser_gallery_desc)
    String galleryDescription;

    public PhotoChooserDialog(Context context) {
        super(context);
        setContentView(R.layout.photo_chooser_dialog);
        // Binding must come after setContentView, since the views are looked up in that inflated
        // layout.
        ButterKnife.bind(this);
        // When the device reports no cameras, the camera row is removed so only the gallery choice
        // remains.
        if (Camera.getNumberOfCameras() == 0)
            cameraLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.camera_layout)
    void onCameraSelect() {
        PhotoLoadingHandler.launchCamera(hostFragment);
        dismiss();
    }

    @OnClick(R.id.gallery_layout)
    void onGallerySelect() {
        PhotoLoadingHandler.launchGallery(hostFragment);
        dismiss();
    }

    public final void setHostFragment(BaseFragment hostFragment) {
        this.hostFragment = hostFragment;
    }
}
