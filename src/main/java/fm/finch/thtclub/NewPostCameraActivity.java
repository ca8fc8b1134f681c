/*
 * Full-screen activity that hosts NewPostCameraFragment with a fixed screen orientation while
 * tracking how the device is physically held. While resumed, an OrientationEventListener sorts
 * each sensor reading into one of four positions and, only when the position changes,
 * changeRotation passes the matching rotation in degrees to the fragment.
 */
package fm.finch.thtclub;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import fm.finch.fragments.NewPostCameraFragment;

/**
 * Активность с созданием нового поста
 */
public class NewPostCameraActivity extends SingleFragmentActivity {

    private static final String TAG = "NewPostCameraActivity";

    private static final int ORIENTATION_PORTRAIT_NORMAL = 1;
    private static final int ORIENTATION_PORTRAIT_INVERTED = 2;
    private static final int ORIENTATION_LANDSCAPE_NORMAL = 3;
    private static final int ORIENTATION_LANDSCAPE_INVERTED = 4;

    private OrientationEventListener mOrientationEventListener;
    /**
     * Starts at -1, which matches no position, so the first sensor reading always counts as a
     * change and sends a rotation to the fragment.
     */
    private int mOrientation = -1;

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new NewPostCameraFragment();
        fragment.setArguments(extrasBundle);
        return fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Скрываем статус бар
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView();

        // Получаем аргументы, чтобы обработать callback
        extrasBundle = getIntent().getExtras();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        if (mOrientationEventListener == null) {
            // The listener is created on the first resume and reused afterwards; onPause disables
            // it and the next onResume enables it again.
            mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    int lastOrientation = mOrientation;
                    // Readings fall into 90-degree sectors centred on 0, 90, 180 and 270; for
                    // example 300 lands in 225 to 314, LANDSCAPE_NORMAL, and 100 in 45 to 134,
                    // LANDSCAPE_INVERTED. ORIENTATION_UNKNOWN, reported as -1 when the device lies
                    // flat, is below 45 and so counts as PORTRAIT_NORMAL.
                    if (orientation >= 315 || orientation < 45) {
                        if (mOrientation != ORIENTATION_PORTRAIT_NORMAL) {
                            mOrientation = ORIENTATION_PORTRAIT_NORMAL;
                        }
                    } else if (orientation < 315 && orientation >= 225) {
                        if (mOrientation != ORIENTATION_LANDSCAPE_NORMAL) {
                            mOrientation = ORIENTATION_LANDSCAPE_NORMAL;
                        }
                    } else if (orientation < 225 && orientation >= 135) {
                        if (mOrientation != ORIENTATION_PORTRAIT_INVERTED) {
                            mOrientation = ORIENTATION_PORTRAIT_INVERTED;
                        }
                    } else { // orientation <135 && orientation > 45
                        if (mOrientation != ORIENTATION_LANDSCAPE_INVERTED) {
                            mOrientation = ORIENTATION_LANDSCAPE_INVERTED;
                        }
                    }

                    if (lastOrientation != mOrientation) {
                        changeRotation(mOrientation, lastOrientation);
                    }
                }
            };
        }
        // Devices without a usable sensor leave the listener disabled, so no rotation is ever
        // reported to the fragment.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
        super.onResume();
    }

    /**
     * Maps the position to degrees, PORTRAIT_NORMAL 90, LANDSCAPE_NORMAL 0, PORTRAIT_INVERTED 270,
     * LANDSCAPE_INVERTED 180 and anything else 0, and hands them to the fragment, skipped while
     * the fragment is null.
     */
    private void changeRotation(int orientation, int lastOrientation) {
        int degrees = 0;
        switch (orientation) {
            case ORIENTATION_PORTRAIT_NORMAL:
                degrees = 90;
                Log.v("CameraActivity", "Orientation = 90");
                break;
            case ORIENTATION_PORTRAIT_INVERTED:
                degrees = 270;
                Log.v("CameraActivity", "Orientation = 270");
                break;
            case ORIENTATION_LANDSCAPE_NORMAL:
                degrees = 0;
                Log.v("CameraActivity", "Orientation = 0");
                break;
            case ORIENTATION_LANDSCAPE_INVERTED:
                degrees = 180;
                Log.v("CameraActivity", "Orientation = 180");
                break;
            default:
                break;
        }
        if (fragment != null) {
            NewPostCameraFragment f = (NewPostCameraFragment) fragment;
            f.orientationChange(degrees);
        }
    }


    @Override
    protected void onPause() {
        // Paired with enable in onResume so the sensor stops reporting while the activity is not
        // in front.
        mOrientationEventListener.disable();
        super.onPause();
    }
}
