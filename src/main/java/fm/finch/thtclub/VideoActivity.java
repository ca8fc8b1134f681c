/*
 * Portrait screen that streams the music URL from the shared Screen config in a VideoView, with a
 * "THT MUSIC" title, standard media controls and a close button that finishes the activity.
 */
package fm.finch.thtclub;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.renleria.thtclub.R;

import fm.finch.model.Screen;

public class VideoActivity extends Activity {

    private Context mctx;
    private VideoView vidView;
    private MediaPlayer mediaPlayer;
    private TextView backButton;
    private SurfaceHolder vidHolder;
    private SurfaceView vidSurface;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView; requesting window features after content
        // is set throws on Android.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video);

        mctx = getApplicationContext();


        backButton = (TextView) findViewById(R.id.close);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener((v)->{
            finish();
        });

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("THT MUSIC");

        vidView = (VideoView)findViewById(R.id.video);
        // The stream URL comes from the Screen singleton, so it reflects whatever config was
        // loaded earlier; playback starts at once, before the controls are attached.
        Uri vidUri = Uri.parse(Screen.getInstance(mctx).getTntMusicStream());
        vidView.setVideoURI(vidUri);
        vidView.start();


        MediaController vidControl = new MediaController(this);
        // The controller is anchored to the video view, so its play, pause and seek bar appear
        // over the video.
        vidControl.setAnchorView(vidView);
        vidView.setMediaController(vidControl);

    }
}
