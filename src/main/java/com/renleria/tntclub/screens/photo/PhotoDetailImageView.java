/*
 * Full-screen zoomable photo that the user can drag up or down to close the hosting
 * PhotoDetailActivity. onTouch records the raw Y of the down event. Once a drag passes about 5% of
 * screen height, slide mode moves the view with the finger and posts OnAlphaChangedEvent on the
 * default EventBus; the value falls from about 255 toward 0 as the photo moves away. On release, a
 * translation above 4% of screen height finishes the activity; a smaller one makes
 * animatePhotoToCenter slide the view back and animate the alpha to 255. A fling only sets how
 * long that return animation takes.
 */
package com.renleria.tntclub.screens.photo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.TouchImageView;
import com.renleria.tntclub.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailImageView extends TouchImageView implements View.OnTouchListener {

    /**
     * Equal to 5% of screen height in pixels. It is taken off the drag offset so the photo starts
     * moving from about 0 rather than jumping by the distance needed to enter slide mode.
     */
    private int thresholdOffset;

    /**
     * Raw Y of the finger at ACTION_DOWN, from which each move's offset is measured.
     */
    private float _yDelta;

    private float step = 2.55f;

    /**
     * True once a gesture has ended or been broken by another pointer; until the next ACTION_DOWN,
     * moves only send the photo back to center.
     */
    private boolean touchOver;
    private boolean slideMode;
    private boolean animating;

    /**
     * Drag direction, fixed on the first move that enters slide mode so the threshold is
     * subtracted on the same side for the whole gesture.
     */
    private boolean slideFromTop;
    private boolean slideModeAnimating;

    /**
     * Last alpha posted, used as the start value when the alpha is animated back to 255.
     */
    private int currentAlpha;
    private int screenHeight;

    /**
     * Duration in ms of the return animation, at most 500 after a fling.
     */
    private long closeDuration = 300;

    private GestureDetectorCompat gestureDetector;

    public PhotoDetailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public PhotoDetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDetailImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Does nothing while a return animation is running or when the view is already at translation
     * 0. Otherwise it animates translationY to 0 and the posted alpha from currentAlpha up to 255
     * over the same duration.
     */
    private void animatePhotoToCenter() {
        if (animating) {
            return;
        }

        if (getTranslationY() == 0) {
            return;
        }

        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(this, "translationY", 0);
        closeAnimator.setInterpolator(new DecelerateInterpolator(2f));
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        closeAnimator.setDuration(closeDuration).start();

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(currentAlpha, 255);
        alphaAnimator.setDuration(closeDuration);

        alphaAnimator.addUpdateListener(animation -> {
            int alpha = (int) animation.getAnimatedValue();
            currentAlpha = alpha;
            EventBus.getDefault().post(new OnAlphaChangedEvent(alpha));
        });

        alphaAnimator.start();

        // Leaving slide mode means the next drag must cross the threshold again before the photo
        // moves.
        slideMode = false;
        _yDelta = 0;
    }

    /**
     * Carries the background alpha (0 to 255) posted on every drag step and on every frame of the
     * return animation.
     */
    public final static class OnAlphaChangedEvent {

        int alpha;

        public OnAlphaChangedEvent(int alpha) {
            this.alpha = alpha;
        }

        public int getAlpha() {
            return alpha;
        }
    }

    private void init() {
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Time in ms to cover the current translation at the fling speed (velocity is in
                // px/s): translation 300 at 3000 px/s gives 100 ms. A zero velocity casts to
                // Long.MAX_VALUE, which the cap below reduces to 500.
                closeDuration = (long) (Math.abs(getTranslationY()) / Math.abs(velocityY) * 1000f);
                if (closeDuration > 500) {
                    closeDuration = 500;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        initDimens();
        slideMode = false;
        slideFromTop = true;
        touchOver = false;
        slideModeAnimating = false;
        animating = false;
        setBackgroundColor(Color.TRANSPARENT);
        setOnTouchListener(this);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Clears the base-class flag before the drawable is set, then the base helpers save image
        // values and fit the new image to the view.
        imageRenderedAtLeastOnce = false;
        super.setImageDrawable(drawable);
        savePreviousImageValues();
        fitImageToView();
    }

    /**
     * Runs again on configuration changes because rotation changes the screen height that both
     * thresholds are derived from.
     */
    private void initDimens() {
        screenHeight = ViewUtils.getScreenHeight();
        thresholdOffset = (int) Math.round(screenHeight * 0.05);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initDimens();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event goes to the detector first, so a fling is seen even when the later branches
        // return early.
        gestureDetector.onTouchEvent(event);

        // A zoomed photo is left to the base class for panning. The listener always returns false,
        // so the view's own touch handling still runs afterwards.
        if (getCurrentZoom() != 1) {
            animatePhotoToCenter();
            return false;
        }

        final float y = event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A second finger or an outside touch ends the drag: the photo returns to center and
            // later moves are ignored until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_OUTSIDE:
                animatePhotoToCenter();
                touchOver = true;
                break;
            case MotionEvent.ACTION_DOWN:
                _yDelta = y;
                touchOver = false;
                break;
            case MotionEvent.ACTION_UP:
                // For a 2000 px screen the photo must be more than 80 px from center to close. The
                // cast requires the view's context to be a PhotoDetailActivity.
                if ((int) Math.abs(getTranslationY()) > (screenHeight * 0.04)) {
                    PhotoDetailActivity activity = (PhotoDetailActivity) getContext();
                    activity.finish();
                    activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
                } else {
                    animatePhotoToCenter();
                }

                touchOver = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOver)
                    animatePhotoToCenter();
                else {
                    float offset = y - _yDelta;
                    int diff = (int) Math.abs(offset);
                    // Share of screen height not yet covered by the drag. With a 2000 px screen,
                    // diff 100 gives 95 and stays put, while diff 101 gives 94 and enters slide
                    // mode.
                    int percentage = (screenHeight - diff) * 100 / screenHeight;

                    if (percentage < 95 || slideMode) {
                        if (!slideMode) {
                            slideFromTop = offset > 0;
                        }
                        slideMode = true;

                        setTranslationY(slideFromTop ? offset - thresholdOffset : offset + thresholdOffset);

                        // Worked example: percentage 90 gives 95, delta 29 and alpha 0.13, so
                        // about 221 is posted. Once percentage reaches 61 or less, delta is 0 or
                        // below and the clamp posts 0.
                        int newAlphaPercentage = percentage + 5;
                        newAlphaPercentage = newAlphaPercentage > 100 ? 100 : newAlphaPercentage;

                        // background fades out as the photo is dragged further from its place
                        int delta = newAlphaPercentage - 66;
                        float alpha = 1 - (float) (delta * 0.03);

                        if (alpha < 0) {
                            alpha = 0;
                        } else if (alpha > 1) {
                            alpha = 1;
                        }

                        int resultalpha = (int) ((1 - alpha) * 255);

                        currentAlpha = resultalpha;

                        EventBus.getDefault().post(new OnAlphaChangedEvent(resultalpha));

                        if (!slideModeAnimating) {
                            slideModeAnimating = true;
                        }
                    }
                }
                break;
        }

        return false;
    }
}
