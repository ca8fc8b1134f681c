/*
 * Launches the system camera with a target file on first creation, keeps that file's path across
 * recreation, and on a successful capture puts the path in the activity's result before finishing
 * it. Once the camera returns, the activity finishes whether or not a photo was taken. It also
 * finishes at once when no app on the device can take the picture.
 */
package fm.finch.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Takes the new post's photo with the device's camera and hands its file back to the post screen
 * ("NewPostCameraFragment.isPhoto", "NewPostCameraFragment.filename").
 */
public class NewPostCameraFragment extends Fragment {
    private static final int REQUEST_CAPTURE = 1;
    private File mFile;
    private int mDegrees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the camera is already open, so launching
        // it again would start a second capture; the path comes back from the saved state instead.
        if (savedInstanceState == null) {
            // The millisecond timestamp gives each capture its own file in the app's external
            // files directory.
            mFile = new File(getActivity().getExternalFilesDir(null), "new_post_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
            if (capture.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } else {
                getActivity().finish();
            }
        } else {
            String path = savedInstanceState.getString("NewPostCameraFragment.file");
            if (path != null) mFile = new File(path);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a fragment recreated while the camera is open would lose the file the
        // camera is writing to.
        if (mFile != null) outState.putString("NewPostCameraFragment.file", mFile.getAbsolutePath());
    }

    /** The device's rotation in degrees, as the activity's sensor reads it. */
    public void orientationChange(int degrees) {
        mDegrees = degrees;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture sets no result, so the caller sees the activity's default result.
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode == Activity.RESULT_OK && mFile != null) {
            Intent result = new Intent()
                    .putExtra("NewPostCameraFragment.isPhoto", true)
                    .putExtra("NewPostCameraFragment.filename", mFile.getAbsolutePath());
            getActivity().setResult(Activity.RESULT_OK, result);
        }
        getActivity().finish();
    }
}
