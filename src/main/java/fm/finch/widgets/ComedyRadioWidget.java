/*
 * Drives a floating radio control: a round, draggable button made of two image views inside a
 * container, plus a side strip holding play and close buttons. The widget registers itself as the
 * RadioHelper singleton's widget delegate. That helper calls setWidgetTurnedOn/Off and
 * setWidgetPlaying/Stopped to keep the play icon and the fade of the active image in step with
 * playback. User input goes through onTouch, which tells drags from taps and moves the container,
 * and then onClick, which toggles the strip, starts or stops the radio, or closes the widget. Two
 * enum fields track strip and widget visibility and a third tracks playback; the visibility fields
 * change only when an animation ends.
 */
package fm.finch.widgets;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renleria.thtclub.R;
import com.yandex.metrica.YandexMetrica;

import fm.finch.dialogs.CustomDialog;
import fm.finch.model.streams.RadioHelper;
import fm.finch.thtclub.MainActivity;
import fm.finch.utils.ClubProtocols;
import fm.finch.utils.PrefUtils;

public class ComedyRadioWidget implements View.OnClickListener,
        View.OnTouchListener, ClubProtocols.WidgetRadioProtocol {
    private static final String TAG = ComedyRadioWidget.class.getSimpleName();

    private Context mCtx;

    /**
     * Used only in onTouch to decide whether the current touch counts as a tap.
     */
    private GestureDetector gestureDetector;

    public RadioHelper mRadio;

    public FrameLayout mContainerWidget;
    public ImageView mRadioWidgetInactive;
    public ImageView mRadioWidget;
    public RelativeLayout mRadioStrip;
    public ImageButton mCloseButton;
    public ImageButton mPlayButton;

    /**
     * Both visibility states start Invisible and playback starts Paused, so the first widget tap
     * slides the strip in and the first play tap turns the radio on.
     */
    private VisibilityState stripState = VisibilityState.Invisible;
    private VisibilityState widgetState = VisibilityState.Invisible;
    private PlaybackStatus playbackStatus = PlaybackStatus.Paused;

    /**
     * Tap marker for the current touch sequence, set from the gesture detector and cleared on
     * ACTION_UP.
     */
    boolean isTap = false;
    /**
     * Container margins recorded at ACTION_DOWN and compared on ACTION_UP to measure how far the
     * widget was dragged.
     */
    int startX, startY;

    /**
     * The view v must contain all six ids looked up here. Both round images share the touch and
     * click listeners, but onTouch consumes their touches, so their clicks arrive only through
     * callOnClick.
     */
    public ComedyRadioWidget(Context context, View v) {
        mCtx = context;

        gestureDetector = new GestureDetector(mCtx, new SingleTapConfirm());
        mRadio = RadioHelper.getInstance();
        mRadio.setWidgetDelegate(this);

        mContainerWidget = (FrameLayout) v.findViewById(R.id.radioContainer);
        mRadioWidgetInactive = (ImageView) v.findViewById(R.id.radio_widget_inactive);
        mRadioWidgetInactive.setOnTouchListener(this);
        mRadioWidgetInactive.setOnClickListener(this);

        mRadioWidget = (ImageView) v.findViewById(R.id.radio_widget);
        mRadioWidget.setOnTouchListener(this);
        mRadioWidget.setOnClickListener(this);
        mRadioStrip = (RelativeLayout) v.findViewById(R.id.stripView);
        mCloseButton = (ImageButton) v.findViewById(R.id.closeButton);
        mCloseButton.setOnClickListener(this);
        mPlayButton = (ImageButton) v.findViewById(R.id.playButton);
        mPlayButton.setOnClickListener(this);
    }

    /**
     * Slides the container down from 2000 px above its place over 500 ms. widgetState becomes
     * Visible only when the animation ends, so isVisible returns false during the slide, and a
     * second call in that time starts the animation again.
     */
    public void showWidget() {
        Log.d("mylog", "show widget");
        if (widgetState != VisibilityState.Visible) {
            final View v = mContainerWidget;
            TranslateAnimation anim = new TranslateAnimation(0, 0, -2000, 0);
            anim.setDuration(500);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    v.setVisibility(View.VISIBLE);
                    // Raises the container above its siblings so it is drawn over the page beneath
                    // it.
                    v.bringToFront();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    widgetState = VisibilityState.Visible;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(anim);
        }
    }

    /**
     * Runs without checking state: the strip first slides 900 px left, and its end listener starts
     * the container's slide upward. The two 500 ms animations therefore run in order, about one
     * second in all, and each state becomes Invisible only at the end of its own step.
     */
    public void hideWidget() {
        Log.d("mylog", "hide widget");
        final View widget = mContainerWidget;
        final View strip = mRadioStrip;
        final TranslateAnimation hideWidgetAnim = new TranslateAnimation(0, 0, 0, -2000);
        hideWidgetAnim.setDuration(500);
        hideWidgetAnim.setInterpolator(new AccelerateInterpolator());
        hideWidgetAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                widgetState = VisibilityState.Invisible;
                widget.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        TranslateAnimation hideStipAnim = new TranslateAnimation(0, -900, 0, 0);
        hideStipAnim.setDuration(500);
        hideStipAnim.setInterpolator(new AccelerateInterpolator());
        hideStipAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stripState = VisibilityState.Invisible;
                strip.setVisibility(View.INVISIBLE);
                // Chaining here, rather than starting both animations together, keeps the strip
                // from flying off while its container moves away.
                widget.startAnimation(hideWidgetAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        strip.startAnimation(hideStipAnim);
    }

    /**
     * Slides the strip in from 900 px to the left without checking stripState; widgetClick decides
     * when it is called. The strip is made visible at animation start so it is seen while moving.
     */
    public void showStrip(final View v) {
        TranslateAnimation anim = new TranslateAnimation(-900, 0, 0, 0);
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stripState = VisibilityState.Visible;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anim);
    }

    public void hideStrip(final View v) {
        // Mirror of showStrip; the strip is hidden only after the slide ends, so it stays on
        // screen while leaving.
        TranslateAnimation anim = new TranslateAnimation(0, -900, 0, 0);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stripState = VisibilityState.Invisible;
                v.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(anim);
    }

    @Override
    public void setWidgetTurnedOn() {
        // Keeps the icon and playbackStatus matched, so the next play tap in onClick takes the
        // Playing branch and turns the radio off.
        mPlayButton.setBackgroundResource(R.drawable.radio_pause);
        playbackStatus = PlaybackStatus.Playing;
    }

    @Override
    public void setWidgetTurnedOff() {
        mPlayButton.setBackgroundResource(R.drawable.radio_play);
        playbackStatus = PlaybackStatus.Paused;
    }

    @Override
    public void setWidgetPlaying() {
        // fillAfter keeps the image at full opacity after the 500 ms fade. The image is made
        // visible and raised at animation start, so it covers the inactive image while fading in.
        final Animation fadeIn = new AlphaAnimation(.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mRadioWidget.bringToFront();
                mRadioWidget.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRadioWidget.startAnimation(fadeIn);

    }

    @Override
    public void setWidgetStopped() {
        // Reverse of setWidgetPlaying: fillAfter holds alpha at zero, and the view is set
        // INVISIBLE when the fade ends.
        final Animation fadeOut = new AlphaAnimation(1.0f, .0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(500);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRadioWidget.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRadioWidget.startAnimation(fadeOut);
    }

    /**
     * Toggles by stripState, which only changes when a slide ends, so a second tap within 500 ms
     * sees the old state and starts the same slide again.
     */
    public void widgetClick() {
        switch (stripState) {
            case Invisible:
                showStrip(mRadioStrip);
                break;
            case Visible:
                hideStrip(mRadioStrip);
                break;
        }
    }

    /**
     * Stops the radio and sets the icon and status to paused directly, without waiting for a
     * delegate callback, then runs the two-step hide.
     */
    public void closeWidget() {
        mRadio.turnOff();

        mPlayButton.setBackgroundResource(R.drawable.radio_play);
        playbackStatus = PlaybackStatus.Paused;

        hideWidget();
    }

    /**
     * Resets the control to paused and shows the error on MainActivity.mActivity instead of mCtx,
     * as do the close dialogs below.
     */
    public void showError() {
        mPlayButton.setBackgroundResource(R.drawable.radio_play);
        playbackStatus = PlaybackStatus.Paused;

        final CustomDialog cd = new CustomDialog(MainActivity.mActivity, false, null);
        cd.setTitle(mCtx.getString(R.string.comedy_radio))
                .setMessage(mCtx.getString(R.string.radio_unavailable))
                .setPositoveButton(mCtx.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cd.cancel();
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_widget_inactive:
            case R.id.radio_widget:
                widgetClick();
                break;
            case R.id.closeButton:
                YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_RADIO_WIDGET_CLOSE));
                // Once the user has picked the "don't show radio" option, later close taps skip
                // the dialog and close at once.
                if (PrefUtils.getRadioExitPopupShown(mCtx)) {
                    closeWidget();
                    return;
                }
                // Three choices: the positive button closes now and keeps the radio launch
                // preference on, cancel only dismisses, and the negative button records that the
                // popup was shown, turns the launch preference off, and closes.
                final CustomDialog cd = new CustomDialog(MainActivity.mActivity, false, null, CustomDialog.ButtonLayoutType.Vertical);
                cd.setTitle(mCtx.getString(R.string.comedy_radio))
                        .setMessage(mCtx.getString(R.string.radio_close_dialog))
                        .setPositoveButton(mCtx.getString(R.string.yes_hear_later), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_RADIO_WIDGET_HIDDEN));
                                PrefUtils.setRadioLaunch(mCtx, true);
                                cd.cancel();
                                closeWidget();
                            }
                        }).setCancelButton(mCtx.getString(R.string.input_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cd.cancel();
                    }
                }).setNegativeButton(mCtx.getString(R.string.not_show_radio), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_RADIO_WIDGET_CLOSED));
                        PrefUtils.setRadioExitPopupShown(mCtx, true);
                        PrefUtils.setRadioLaunch(mCtx, false);
                        cd.cancel();
                        closeWidget();
                    }
                }).show();
                break;
            case R.id.playButton:
                // The icon and status flip as soon as the user taps, before RadioHelper reports
                // back; when starting, the state becomes Playing before turnOn is called.
                switch (playbackStatus) {
                    case Playing: {
                        YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_RADIO_WIDGET_PAUSE));
                        mRadio.turnOff();
                        mPlayButton.setBackgroundResource(R.drawable.radio_play);
                        playbackStatus = PlaybackStatus.Paused;
                        break;
                    }
                    case Paused: {
                        YandexMetrica.reportEvent(mCtx.getString(R.string.YMM_RADIO_WIDGET_PLAY));
                        mPlayButton.setBackgroundResource(R.drawable.radio_pause);
                        playbackStatus = PlaybackStatus.Playing;
                        mRadio.turnOn();
                        break;
                    }
                }

        }
    }

    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        if (v.getId() == R.id.radio_widget || v.getId() == R.id.radio_widget_inactive) {

            // SingleTapConfirm.onDown returns true, so the detector reports ACTION_DOWN as handled
            // and isTap is set at the start of every touch. Whether a click fires therefore
            // depends on the movement check at ACTION_UP.
            if (gestureDetector.onTouchEvent(event)) {
                isTap = true;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContainerWidget.getLayoutParams();
            DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = params.leftMargin;
                    startY = params.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    // Treat as a tap only if the widget was not dragged noticeably
                    boolean moveFactor = true;
                    // With a 50 px limit per axis, a touch that starts at leftMargin 100 and ends
                    // at 140 still clicks, but one ending at 160 moved 60 px and counts as a drag.
                    if (Math.abs(startX - params.leftMargin) > 50) moveFactor = false;
                    if (Math.abs(startY - params.topMargin) > 50) moveFactor = false;
                    if (isTap && moveFactor) {
                        v.callOnClick();
                    }
                    isTap = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The container's top is placed one image-height above the finger's raw Y, and
                    // its left edge half an image-width to the left, then both are clamped to the
                    // screen. For example, with a 120 px wide image and rawX 30, leftMargin comes
                    // out as -30 and is clamped to 0.
                    params.topMargin = (int) event.getRawY() - v.getHeight();
                    if (params.topMargin < 0) params.topMargin = 0;
                    if (params.topMargin + v.getHeight() > metrics.heightPixels)
                        params.topMargin = metrics.heightPixels - v.getHeight();

                    params.leftMargin = (int) event.getRawX() - v.getWidth() / 2;
                    if (params.leftMargin < 0) params.leftMargin = 0;
                    if (params.leftMargin + v.getWidth() > metrics.widthPixels)
                        params.leftMargin = metrics.widthPixels - v.getWidth();
                    // Setting the changed layout params again is what asks the container to move
                    // to the new margins.
                    mContainerWidget.setLayoutParams(params);
                    break;
            }
            // Returning true consumes every event on the two round images, which is why their
            // clicks must be fired by hand on ACTION_UP.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isVisible() {
        // Reflects only completed animations: it stays false while showWidget's slide is still
        // running.
        return (widgetState == VisibilityState.Visible);
    }

    private enum VisibilityState {
        Visible,
        Invisible
    }

    private enum PlaybackStatus {
        Playing,
        Paused
    }

    /**
     * Listener for gestureDetector; returning true from onDown makes the detector report each
     * ACTION_DOWN as handled, which onTouch relies on.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }
}
