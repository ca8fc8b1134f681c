/*
 * Draws a picture through an image matrix. Whenever the size or the drawable changes,
 * fitImageToView scales the picture to fit, centres it and resets zoom to 1. A
 * ScaleGestureDetector sees every touch and zooms about the point between the fingers, clamped to
 * the allowed range. One-finger moves pan only while zoomed in and no pinch is running. After each
 * zoom or pan, keepInside centres or clamps the picture on each axis and then applies the matrix
 * to the view.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture to the view and zooms it with two fingers (from 1 to
 * MAX_ZOOM); one finger moves a zoomed picture.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /** False until the picture has been fitted to a laid-out view. */
    protected boolean imageRenderedAtLeastOnce;

    /**
     * The working transform. It reaches the screen only through setImageMatrix, which
     * fitImageToView and keepInside call.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix previousMatrix = new Matrix();
    /**
     * Zoom relative to the fitted size, kept between 1 and MAX_ZOOM. fitImageToView sets it back
     * to 1.
     */
    private float currentZoom = 1f;
    /**
     * Previous finger position, so each move pans by the change since the last event.
     */
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw with the matrix from setImageMatrix instead of
        // scaling the picture itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at zoom 3, a scale factor of 1.5 would give 4.5, which is clamped to 4.
                // The applied factor is then 4 / 3, so the matrix ends exactly at MAX_ZOOM.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * detector.getScaleFactor()));
                float factor = zoom / currentZoom;
                currentZoom = zoom;
                // postScale multiplies onto the current transform around the focus point, so the
                // spot between the fingers stays where it is.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** Keeps the current picture matrix, to come back to after a new drawable is set. */
    protected void savePreviousImageValues() {
        previousMatrix.set(matrix);
    }

    /** Fits the picture in the view, centred, at zoom 1. */
    protected void fitImageToView() {
        Drawable drawable = getDrawable();
        // Nothing can be fitted without a drawable of known width and a laid-out view. This return
        // also covers calls made during construction, and onSizeChanged repeats the fit once the
        // view has a size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales evenly by the smaller of the two ratios and centres the result. Example: a
        // 1000x500 picture in a 500x500 view scales by 0.5 to 500x250, placed 125 px from the top.
        matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        currentZoom = 1f;
        imageRenderedAtLeastOnce = true;
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change refits the picture, which drops the current zoom and pan.
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture is refitted too, so it starts at zoom 1.
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress is current when the move case checks
        // it.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // At zoom 1 one finger does not move the fitted picture. During a pinch, movement
                // is left to the scale gesture.
                if (currentZoom > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    /** Moves the picture back so that no empty space shows where it is bigger than the view. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Mapping the picture's own bounds through the matrix gives where it currently sits on
            // screen.
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
            matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        }
        // Runs even without a drawable, so the current matrix is still applied.
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        // If the picture is no longer than the view on this axis, it is centred. Example: an
        // extent of 200 to 500 (length 300) in a size of 400 gives (400 - 300) / 2 - 200 = -150,
        // which moves the start to 50.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        // If the picture is longer than the view and leaves a gap before its start, it moves back
        // to 0. A gap after the end is closed by moving the end to the view's edge, and with no
        // gap there is no shift. Example: start -100, end 350, size 400 gives a shift of 50.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
