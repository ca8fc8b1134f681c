/*
 * Heart-shaped like toggle drawn from two bitmaps: the liked image is revealed from the bottom up
 * over the unliked image as fillPhase goes from 0 to 1. animateLike animates fillPhase and can
 * also float a temporary soul image up from the heart over the activity window. setLiked jumps
 * straight to the end state. Bitmaps are only decoded once the view has a size, so onSizeChanged
 * loads them and the resource setters reload them.
 */
package com.renleria.tntclub.screens.feed.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renleria.thtclub.R;
import com.renleria.tntclub.R.styleable;
import com.renleria.tntclub.utils.ImageUtils;

public class HeartLikeView extends View {

    /**
     * Both are scaled to the exact view size, so onDraw draws them at 0,0 with no further scaling.
     */
    private Bitmap likeBitmap;
    private Bitmap dislikeBitmap;

    /**
     * Defaults are set in init and can be replaced by XML attributes or by the resource setters.
     */
    private int likeResId;
    private int dislikeResId;
    private int likeSoulResId;
    private int dislikeSoulResId;
    private boolean isLiked;
    private Paint bitmapPaint;

    /**
     * 0 shows only the unliked image and 1 shows only the liked image; values in between show a
     * partial fill.
     */
    private float fillPhase = 0f;

    public HeartLikeView(Context context) {
        super(context);
        init(null);
    }

    public HeartLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HeartLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * When false, animateLike only animates the fill and adds no floating image.
     */
    private boolean animateSoul = true;

    private void init(@Nullable AttributeSet attrs) {

        likeResId = R.drawable.ic_like_red;
        dislikeResId = R.drawable.ic_like;
        likeSoulResId = R.drawable.ic_like_red;
        dislikeSoulResId = R.drawable.ic_broken_heart_animated;

        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, styleable.HeartLikeView, 0, 0);

            if (typedArray.hasValue(styleable.HeartLikeView_animate_soul)) {
                animateSoul = typedArray.getBoolean(styleable.HeartLikeView_animate_soul, true);
            }

            if (typedArray.hasValue(styleable.HeartLikeView_like_resId)) {
                likeResId = typedArray.getResourceId(styleable.HeartLikeView_like_resId, likeResId);
            }

            if (typedArray.hasValue(styleable.HeartLikeView_dislike_resId)) {
                dislikeResId = typedArray.getResourceId(styleable.HeartLikeView_dislike_resId, dislikeResId);
            }

            if (typedArray.hasValue(styleable.HeartLikeView_like_soul_resId)) {
                likeSoulResId = typedArray.getResourceId(styleable.HeartLikeView_like_soul_resId, likeSoulResId);
            }

            if (typedArray.hasValue(styleable.HeartLikeView_dislike_soul_resId)) {
                dislikeSoulResId = typedArray.getResourceId(styleable.HeartLikeView_dislike_soul_resId, dislikeSoulResId);
            }

            typedArray.recycle();
        }
    }

    /**
     * Returns early before layout, when the size is still 0; onSizeChanged calls it again once a
     * real size is known.
     */
    private void loadLikeBitmap() {

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        likeBitmap = ImageUtils.decodeSampledBitmapFromResource(getResources(), likeResId, getWidth(), getHeight());
        // Decoding subsamples to roughly the view size, and the resize then makes the bitmap
        // exactly width by height.
        likeBitmap = ImageUtils.bitmapResizer(likeBitmap, getWidth(), getHeight());
    }

    private void loadDislikeBitmap() {

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        dislikeBitmap = ImageUtils.decodeSampledBitmapFromResource(getResources(), dislikeResId, getWidth(), getHeight());
        dislikeBitmap = ImageUtils.bitmapResizer(dislikeBitmap, getWidth(), getHeight());
    }

    private ObjectAnimator likeAnimator;

    /**
     * Cancels a running animation and starts from the current fillPhase, so reversing halfway
     * continues from the partial fill.
     */
    public final void animateLike(boolean isLiked) {
        this.isLiked = isLiked;

        if (likeAnimator != null) {
            likeAnimator.cancel();
        }

        float finalState = isLiked ? 1f : 0f;

        // ObjectAnimator finds setFillPhase by this property name, so renaming the setter would
        // stop the animation.
        likeAnimator = ObjectAnimator.ofFloat(this, "fillPhase", fillPhase, finalState);
        // Runs for 300 ms with strong deceleration, so most of the fill happens early.
        likeAnimator.setInterpolator(new DecelerateInterpolator(3.f));
        likeAnimator.setDuration(300);
        likeAnimator.start();

        if (animateSoul) {
            Window window = null;
            // The soul only appears when the context is an Activity; any other context skips it.
            if (getContext() instanceof Activity) {
                window = ((Activity) getContext()).getWindow();
            }

            if (window != null) {
                // The decor root is cast to FrameLayout so that margins can place the temporary
                // image at an absolute position.
                FrameLayout rootView = (FrameLayout) window.getDecorView().getRootView();

                int width = getWidth();
                int height = getHeight();

                int[] location = new int[2];
                getLocationOnScreen(location);

                ImageView view = new ImageView(getContext());

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // Placed at the heart's screen position and shifted up by half its height.
                layoutParams.topMargin = location[1] - height / 2;
                layoutParams.leftMargin = location[0];

                rootView.addView(view, layoutParams);

                // A color of 0 means no tint was set, so the soul keeps its own colors.
                if (colorFilterInt != 0) {
                    view.setColorFilter(colorFilterInt, PorterDuff.Mode.SRC_IN);
                }

                if (this.isLiked) {
                    view.setImageResource(likeSoulResId);
                } else {
                    view.setImageResource(dislikeSoulResId);
                }

                // An animated drawable, such as the broken heart, has to be started explicitly.
                Drawable drawable = view.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }

                // Starts at zero scale and grows to 1.3 while rising three heights and fading out
                // over 1500 ms.
                view.setScaleX(0);
                view.setScaleY(0);

                view.animate()
                        .setListener(new AnimatorListenerAdapter() {
                            // Removal is posted rather than done inside the callback, so the
                            // hierarchy is not changed while the animation is finishing; it runs
                            // on both end and cancel, so the image is never left behind.
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                rootView.post(() -> rootView.removeView(view));
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                rootView.post(() -> rootView.removeView(view));
                            }
                        })
                        .translationY(-height * 3)
                        .scaleY(1.3f)
                        .scaleX(1.3f)
                        .alpha(0f)
                        .setDuration(1500)
                        .start();
            }
        }
    }

    /**
     * Called by the animator on each frame; invalidate redraws with the new fill.
     */
    public void setFillPhase(float fillPhase) {
        this.fillPhase = fillPhase;
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dislikeBitmap != null) {
            // At full fill the liked image covers everything, so drawing the unliked one is
            // skipped.
            if (fillPhase != 1f) {
                canvas.drawBitmap(dislikeBitmap, 0, 0, bitmapPaint);
            }
        }

        // Keeps only the bottom fillPhase part of the height. For example, with a height of 100
        // and fillPhase 0.25 the clip starts at y = 75, so the bottom 25 px of the liked image are
        // drawn.
        canvas.clipRect(0, (1 - fillPhase) * (getBottom() - getTop()), getRight(), getBottom());

        if (likeBitmap != null) {
            canvas.drawBitmap(likeBitmap, 0, 0, bitmapPaint);
        }
    }

    /**
     * Both bitmaps depend on the size, so every size change decodes them again.
     */
    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadDislikeBitmap();
        loadLikeBitmap();
    }

    /**
     * Sets the state without animation; cancelling first stops a running animator from overwriting
     * fillPhase afterwards.
     */
    public void setLiked(boolean isLiked) {

        if (likeAnimator != null) {
            likeAnimator.cancel();
        }

        fillPhase = isLiked ? 1.f : 0f;

        this.isLiked = isLiked;

        invalidate();
    }

    private int colorFilterInt;
    /**
     * bitmapPaint stays null until this is called, and drawBitmap accepts a null paint. The color
     * is also kept for tinting the soul image.
     */
    public void setColorFilter(int color) {
        this.colorFilterInt = color;
        if (bitmapPaint == null) {
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        // SRC_IN keeps the bitmap's alpha and replaces its colors with the given color.
        ColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

        bitmapPaint.setColorFilter(colorFilter);

        invalidate();
    }

    public void setLikeResId(int likeResId) {
        // Also reloads when the bitmap is still null, so setting the same id again after the view
        // is sized loads the image.
        if (this.likeResId != likeResId || likeBitmap == null) {
            this.likeResId = likeResId;
            loadLikeBitmap();
            invalidate();

            if (this.isLiked) {
                invalidate();
            }
        }

    }

    public void setDislikeResId(int dislikeResId) {
        // Same rule as setLikeResId; it redraws only while unliked.
        if (this.dislikeResId != dislikeResId || dislikeBitmap == null) {
            this.dislikeResId = dislikeResId;
            loadDislikeBitmap();

            if (!this.isLiked) {
                invalidate();
            }
        }
    }

    public void setAnimateSoul(boolean animateSoul) {
        this.animateSoul = animateSoul;
    }

    public final boolean isLiked() {
        return isLiked;
    }
}
