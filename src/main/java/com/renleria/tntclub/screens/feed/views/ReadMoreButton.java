/*
 * Draws a one-line "read more" label with an icon to its right. The text, icon and text size come
 * from resources through ButterKnife. `init` builds a StaticLayout exactly as wide as the text and
 * scales the icon from the text height. `onDraw` paints the text at the padding origin and the
 * icon after it, centred vertically. `onMeasure` wraps text plus icon unless the size is exact.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import com.renleria.thtclub.R;

import com.renleria.tntclub.utils.ViewUtils;

public class ReadMoreButton extends View {

    TextPaint textPaint;
    @BindDrawable(R.drawable.ic_read_more) Drawable readMoreDrawable;

    @BindString(R.string.feed_read_more)
    String readMoreText;
    @BindDimen(R.dimen.feed_read_more_text_size)
    float textSize;

    private int drawablePadding;
    private int textColor = 0xff4d4d4d;

    private int drawableHeight;
    private int drawableWidth;

    StaticLayout staticLayout;

    public ReadMoreButton(Context context) {
        super(context);
        init();
    }

    public ReadMoreButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadMoreButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must come first: textSize, readMoreText and readMoreDrawable are filled here and used by
        // the steps below.
        ButterKnife.bind(this, this);

        setWillNotDraw(false);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Comes after `setColor`, because `setColor` replaces the alpha too. This makes the text
        // about 40% opaque. A later `setReadMoreTextColor` restores the alpha of the colour it is
        // given.
        textPaint.setAlpha(0x66);
        try {
            textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        } catch (Exception e) {
            //Ignore
        }

        int textWidth = (int) textPaint.measureText(readMoreText);
        // The layout width is the measured text width, so the label is laid out as one line of
        // exactly that width.
        staticLayout = new StaticLayout(readMoreText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        drawablePadding = ViewUtils.dpToPx(4);

        // The icon height is the text height less a drawablePadding at top and bottom. The width
        // is the intrinsic width divided by the larger-to-smaller height ratio. Example: text
        // height 40, padding 8, so height 24. For a 48×48 icon the ratio is 2, giving a 24×24
        // icon.
        int maxDrawableHeight = staticLayout.getHeight() - drawablePadding * 2;
        int minDrawableHeight = readMoreDrawable.getIntrinsicHeight();

        int biggerDrawableHeight = Math.max(maxDrawableHeight, minDrawableHeight);
        int smallerDrawableHeight = Math.min(maxDrawableHeight, minDrawableHeight);

        float times = (float) biggerDrawableHeight / smallerDrawableHeight;

        drawableWidth = (int) (readMoreDrawable.getIntrinsicWidth() / times);
        drawableHeight = maxDrawableHeight;

        readMoreDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        staticLayout.draw(canvas);
        canvas.restore();

        if (readMoreDrawable != null) {
            canvas.save();
            // The icon sits drawablePadding after the text and is centred vertically, shifted down
            // by 1 dp.
            canvas.translate(getPaddingLeft() + staticLayout.getWidth() + drawablePadding, (getHeight() - drawableHeight) / 2 + ViewUtils.dpToPx(1));
            readMoreDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Wrapped width counts drawablePadding on both sides of the icon. Height uses only the
            // text, because the icon is shorter than the text by 2 × drawablePadding.
            width = getPaddingLeft() + staticLayout.getWidth() + getPaddingRight() + drawableWidth + drawablePadding * 2;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getPaddingTop() + staticLayout.getHeight() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Rebuilds the layout because its width depends on the text; the icon bounds from `init` stay
     * as they were.
     */
    public void setReadMoreText(String text) {
        this.readMoreText = text;
        int textWidth = (int) textPaint.measureText(readMoreText);
        staticLayout = new StaticLayout(readMoreText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    public void setReadMoreTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    /**
     * Converts sp to pixels. Only the paint changes here; the layout width and icon bounds
     * computed earlier stay until `setReadMoreText` rebuilds the layout.
     */
    public void setTextSize(float textSize) {
        if (textPaint != null){
            textPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize,
                    getResources().getDisplayMetrics()
            ));
        }
    }
}
