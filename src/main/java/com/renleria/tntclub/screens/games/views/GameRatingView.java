/*
 * Draws a game's rating as a circular progress ring with the numeric value centred inside,
 * optionally on a filled dark disc. Colors, stroke widths and padding are first filled from
 * resources by ButterKnife, then overridden by XML attributes, and are set into four Paints once
 * in init. onMeasure fixes a square size and the ring's bounding rect. setProgress turns a 0–5
 * rating into a step value from 0 to 50 plus its label, and onDraw renders both from that shared
 * state.
 */
package com.renleria.tntclub.screens.games.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import butterknife.ButterKnife;

import com.renleria.thtclub.R;

import java.text.DecimalFormat;

public class GameRatingView extends View {

    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mBackgroundPaint;
    private Paint mBackCirclePaint;

    int mCircleColor;
    int mTextColor;
    /**
     * Fixed gray for the unfilled ring; no attribute overrides it.
     */
    int mBackgroundProgressColor = 0xFF979797;
    int backgroundColor = 0xFF000000;
    int outerPadding;
    int mCircleWidth;
    int backgroundStrokeWidth;

    private int mTextSize = 11;
    private boolean useBg;

    /**
     * Rating in tenths, kept between 0 and 50 by setProgress; 50 fills the whole ring.
     */
    private float mProgress;

    private Rect textRect;

    private String mText = "";
    private RectF mRectF;

    /**
     * Square edge length saved by onMeasure, used in onDraw for the background disc.
     */
    int size = 0;

    public GameRatingView(Context context) {
        super(context);
        init(null);
    }

    public GameRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GameRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @SuppressLint("NewApi")
    public GameRatingView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mRectF = new RectF();

        // Runs GameRatingView_ViewBinding, which sets mCircleColor, mTextColor, outerPadding and
        // both stroke widths from resources. It must come before the attributes are read so those
        // values act as the defaults that XML can override.
        ButterKnife.bind(this);
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, com.renleria.tntclub.R.styleable.GameRatingView, 0, 0);

        try {
            backgroundColor = a.getColor(R.styleable.GameRatingView_grv_backgroundColor, 0xFF000000);
        } catch (Exception ignored) {
        }

        try {
            mTextColor = a.getColor(R.styleable.GameRatingView_grv_textColor, mTextColor);
        } catch (Exception ignored) {
        }

        try {
            useBg = a.getBoolean(R.styleable.GameRatingView_grv_useBackground, true);
        } catch (Exception ignored) {
        }

        try {
            // Read as a plain number and later treated as sp, so a value of 11 gives 11sp text.
            mTextSize = a.getInteger(R.styleable.GameRatingView_grv_textSize, 11);
        } catch (Exception ignored) {
        }

        try {
            backgroundStrokeWidth = a.getDimensionPixelSize(R.styleable.GameRatingView_grv_backgroundStrokeWidth, backgroundStrokeWidth);
        } catch (Exception ignored) {
        }

        try {
            mCircleWidth = a.getDimensionPixelSize(R.styleable.GameRatingView_grv_circleWidth, mCircleWidth);
        } catch (Exception ignored) {
        }

        a.recycle();

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(backgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        // Alpha is applied after setColor, so it replaces any alpha in the attribute color.
        mBackgroundPaint.setAlpha(220);

        mBackCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackCirclePaint.setColor(mBackgroundProgressColor);
        mBackCirclePaint.setStyle(Paint.Style.STROKE);
        mBackCirclePaint.setStrokeWidth(backgroundStrokeWidth);
        mBackCirclePaint.setAlpha(91);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleWidth);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));

        // The font is optional; if loading fails the paint keeps its default typeface.
        Typeface font = null;
        try {
            font = ResourcesCompat.getFont(getContext(), R.font.proxima_nova_semibold);
        } catch (Exception ignored) {
        }
        if (font != null) {
            mTextPaint.setTypeface(font);
        }

        textRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useBg) {
            // The disc spans the whole measured square, including the outerPadding added around
            // the ring.
            canvas.drawCircle(size / 2, size / 2, size / 2, mBackgroundPaint);
        }
        canvas.drawOval(mRectF, mBackCirclePaint);
        final float CIRCLE_FULL_ANGLE = (float) 360.0;
        final float FULL_PROGRESS = 50.0f;
        // Sweep is proportional to mProgress out of 50, starting at -45 degrees: a rating of 3.7
        // is stored as 37 and sweeps 360*37/50 = 266.4 degrees.
        canvas.drawArc(mRectF, -45, CIRCLE_FULL_ANGLE * mProgress / FULL_PROGRESS, false, mCirclePaint);

        // textRect holds bounds relative to the baseline origin, so subtracting its centre puts
        // the glyphs' visual centre on the ring's centre.
        float xPos = (mRectF.centerX() - textRect.exactCenterX());
        float yPos = (mRectF.centerY() - textRect.exactCenterY());
        canvas.drawText(mText, xPos, yPos, mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is the smaller of the two default sizes, and with a background, outerPadding is
        // added on both sides: 100 by 120 with outerPadding 4 gives 108.
        int size = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), size);
        size += useBg ? outerPadding + outerPadding : 0;

        setMeasuredDimension(size, size);

        // Inset by half the thicker stroke so neither ring is clipped. With edge 6 and padding 4
        // on a side of 108, the rect runs from 7 to 101.
        float edge = mCircleWidth > backgroundStrokeWidth ? mCircleWidth : backgroundStrokeWidth;
        if (useBg) {
            mRectF.set(0 + edge / 2 + outerPadding,
                    0 + edge / 2 + outerPadding,
                    size - edge / 2 - outerPadding,
                    size - edge / 2 - outerPadding);
        } else {
            mRectF.set(0 + edge / 2,
                    0 + edge / 2,
                    size - edge / 2,
                    size - edge / 2);
        }

        this.size = size;
    }

    public void setProgress(String progress) {
        try {
            // Unparseable text is ignored, leaving the previous rating and label in place.
            setProgress(Float.parseFloat(progress));
        } catch (Exception ignored) {
        }
    }

    public void setProgress(float progress) {
        // Caps at 5 and formats to at most one decimal, turning a comma separator into a dot; a
        // whole number such as 4 becomes "4.0".
        mProgress = progress <= 5.0f ? progress : 5.0f;
        DecimalFormat df = new DecimalFormat("#.#");
        String price = df.format(mProgress);
        price = price.replace(",", ".");
        if (price.length() == 1) {
            price += ".0";
        }
        final String[] parts = price.split("\\.");
        try {
            // Rebuilds the value in tenths from the label's digits, so "3.7" gives 3*10+7 = 37 and
            // the ring matches the rounded text.
            mProgress = Integer.parseInt(parts[0]) * 10;
            mProgress += Integer.parseInt(parts[1]);
        } catch (Exception ignored) {
        }
        if (mProgress > 50.0f) {
            mProgress = 50.0f;
        }
        mText = price;
        // Bounds are measured here, once per value, so onDraw can centre the label without
        // measuring again.
        mTextPaint.getTextBounds(mText, 0, mText.length(), textRect);
        invalidate();
    }
}
