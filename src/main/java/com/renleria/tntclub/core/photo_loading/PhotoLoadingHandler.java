/*
 * Lets a fragment take a photo with the camera or pick one from a gallery app, and reads a chosen
 * photo back as bytes. launchCamera and launchGallery wrap their launch step in a listener and
 * pass it to requestPermissions, which runs it only once every permission is granted and otherwise
 * shows a rationale dialog that can repeat the request. Results reach the fragment's
 * onActivityResult with request code 997 for the camera and 998 for the gallery.
 */
package com.renleria.tntclub.core.photo_loading;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.ui.custom_dialog.CustomDialog;
import com.renleria.tntclub.utils.DialogUtils;
import com.renleria.tntclub.utils.TextUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import timber.log.Timber;

@Deprecated
public final class PhotoLoadingHandler {
    /**
     * Only these two values leave the map step, and the observer switches on them.
     */
    private static final int SHOW_RATIONALE = 1;
    private static final int ALL_SUCCESSFUL = 0;

    interface OnPermissionsRequestedListener {
        void onPermissionsRequested();
    }

    /**
     * Copies the whole content at fileUri into memory through the app's ContentResolver and
     * returns null if opening or reading throws, so callers must check for null.
     */
    public static byte[] getPhotoByteArray(Uri fileUri) {
        InputStream in = null;
        ByteArrayOutputStream byteBuffer = null;

        try{
            in = TntApp.getAppContext().getContentResolver().openInputStream(fileUri);

            byteBuffer = new ByteArrayOutputStream();

            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            // read returns -1 only at end of stream and may return fewer bytes than asked, so only
            // len bytes are copied: a 2500-byte file reads 1024, 1024, 452, then -1.
            while ((len = in.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        } finally {
            // Both streams are closed whether reading succeeded or threw; close errors are
            // swallowed so they cannot replace the returned value.
            if (in != null){
                try {
                    in.close();
                }
                catch (Exception e){

                }
            }

            if (byteBuffer != null){
                try {
                    byteBuffer.close();
                }
                catch (Exception e){

                }
            }
        }
    }

    public static void launchCamera(BaseFragment fragment) {
        final BaseFragment fragment1 = fragment;
        OnPermissionsRequestedListener listener = new OnPermissionsRequestedListener() {
            public void onPermissionsRequested() {
                Context context = fragment1.getContext();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The output Uri points to one fixed file in the cache directory, so every capture
                // overwrites the same JPEG; the authority string must match the app's
                // FileProvider.
                Uri outputUri = FileProvider.getUriForFile(context, "com.renleria.thtclub.provider", new File(TntApp.getAppContext().getCacheDir().toString(), "JPEG_tnt_club.jpg"));

                if (outputUri != null) {
                    intent.putExtra("output", outputUri);
                }

                // Lets the camera app write the picture into that Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // resolveActivity returns null when no app handles the intent; starting it anyway
                // would throw, so a message dialog is shown instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    fragment1.startActivityForResult(intent, 997);
                } else {
                    DialogUtils.showMessageDialog(fragment1.getContext(), TextUtils.getString(R.string.photo_not_found_camera_app));
                }
            }
        };

        // Denying either CAMERA or WRITE_EXTERNAL_STORAGE leads to the rationale dialog instead of
        // the camera.
        PhotoLoadingHandler.requestPermissions(fragment, listener, TextUtils.getString(R.string.permission_camera_rationale),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void launchGallery(BaseFragment fragment) {

        final BaseFragment fragment1 = fragment;
        OnPermissionsRequestedListener listener = new OnPermissionsRequestedListener() {
            public void onPermissionsRequested() {
                Context context = fragment1.getContext();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    fragment1.startActivityForResult(intent, 998);
                } else {
                    DialogUtils.showMessageDialog(fragment1.getContext(), TextUtils.getString(R.string.photo_not_found_gallery_app));
                }
            }
        };

        PhotoLoadingHandler.requestPermissions(fragment, listener, TextUtils.getString(R.string.permission_read_storage_rationale),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Arguments are copied into finals so the nested observer and dialog callbacks can reuse them
     * for a retry.
     */
    static void requestPermissions(final BaseFragment fragment, OnPermissionsRequestedListener listener, String rationale, String... permissions) {
        final String rational = rationale;
        final OnPermissionsRequestedListener permissionsListener = listener;
        final String[] permissionsToAsk = permissions;

        // requestEach emits one Permission per name, and toList folds them into a Single so a
        // single decision covers all; the fragment must be attached for getActivity to work.
        new RxPermissions(fragment.getActivity())
                .requestEach(permissions)
                .toList()
                .map(new Function<List<Permission>, Integer>() {
                    public Integer apply(List<Permission> it) {
                        // Any denied entry returns SHOW_RATIONALE at once; only when every entry
                        // is granted does ALL_SUCCESSFUL follow.
                        for (Permission permission : it) {
                            if (!permission.granted) {
                                return SHOW_RATIONALE;
                            }
                        }
                        return ALL_SUCCESSFUL;
                    }
                }).subscribe(new SingleObserver() {

            public void onSubscribe(Disposable d) {

            }

            public void onSuccess(Object o) {
                int signal = (int) o;

                switch (signal) {
                    case ALL_SUCCESSFUL:
                        permissionsListener.onPermissionsRequested();
                        break;
                    case SHOW_RATIONALE:
                        Context context = fragment.getContext();

                        DialogUtils.RationaleAlertListener listener = new DialogUtils.RationaleAlertListener() {
                            public void onDone(boolean tryAgain) {
                                if (tryAgain) {
                                    // Allow restarts the full request with the same listener,
                                    // rationale and permissions, so the user may cycle through
                                    // denial and rationale until all are granted or they cancel.
                                    PhotoLoadingHandler.requestPermissions(fragment, permissionsListener, rational, permissionsToAsk);
                                }
                            }
                        };

                        // Cancel and dismissing the dialog both end the flow without running the
                        // listener.
                        CustomDialog dialog = new CustomDialog(context);
                        dialog.setTitle("");
                        dialog.setMessage(rational);
                        dialog.setPositiveButton(TextUtils.getString(R.string.permission_allow), v -> listener.onDone(true));
                        dialog.setNegativeButton(TextUtils.getString(R.string.permission_cancel), v -> listener.onDone(false));
                        dialog.setOnCancelListener(dialog1 -> listener.onDone(false));
                        dialog.show();
                        break;
                }
            }

            public void onError(Throwable e) {

            }
        });
    }

}
