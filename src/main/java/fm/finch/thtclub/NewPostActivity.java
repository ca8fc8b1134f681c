/*
 * Hosts a NewPostFragment built from the launching intent's extras and forwards activity results
 * to it.
 */
package fm.finch.thtclub;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import fm.finch.fragments.NewPostFragment;

/**
 * Активность с созданием нового поста
 */
public class NewPostActivity extends SingleFragmentActivity {

    private static final String TAG = "NewPostActivity";

    @Override
    protected Fragment createFragment() {
        NewPostFragment fragment = new NewPostFragment();
        fragment.setArguments(extrasBundle);
        // Every callback of this listener is empty, so the fragment's delete, upload, purchase and
        // feed events cause no action in this activity.
        fragment.setChangeTabListener(new NewPostFragment.onDeleteNewPost() {

            @Override
            public void deleteNewPost() {
            }

            @Override
            public void startUploading() {

            }

            @Override
            public void successUploaded() {

            }

            @Override
            public void buyBalls(String url, String balls) {

            }

            @Override
            public void goToFeed() {

            }
        });
        return fragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Загружаем аргументы, чтобы обработать callback
        extrasBundle = getIntent().getExtras();
        // createFragment reads extrasBundle, so it is filled before super.onCreate; the
        // orientation is fixed and does not follow the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Направляем callback сразу фрагменту
        super.onActivityResult(requestCode, resultCode, intent);
        // Results arrive at the activity first and are passed on unchanged so the fragment can
        // handle them.
        fragment.onActivityResult(requestCode, resultCode, intent);
    }
}
