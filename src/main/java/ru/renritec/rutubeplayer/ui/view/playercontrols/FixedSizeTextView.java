/*
 * A lightweight View that draws one line of white, anti-aliased, outlined text at a fixed 12dp
 * size. setText stores the string, rebuilds the paint and requests a redraw. onDraw draws nothing
 * until setText has been called with non-null text.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Упрощённая замена TextView: рисует одну строку текста фиксированного размера белым цветом.
 */
public class FixedSizeTextView extends View {

    /**
     * Computed once per instance, after the View constructor has set the context. For example,
     * 12dp at density 2.0 gives 24px.
     */
    int fontSize = (int) dpToPx(12);
    String text;
    Paint fontPaint;

    public FixedSizeTextView(Context context) {
        super(context);
    }

    public FixedSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rounds to whole pixels but returns a double. For example, 28dp at density 1.5 gives 42.0.
     */
    private double dpToPx(double dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null || fontPaint == null) {
            return;
        }
        // Сдвиг вниз на 28dp, чтобы базовая линия текста оказалась внутри view.
        canvas.translate(0, (float) dpToPx(28));
        canvas.drawText(text, 0, 0, fontPaint);
    }

    public void setText(String text) {
        this.text = text;
        fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fontPaint.setTextSize(fontSize);
        // STROKE paints only glyph outlines, not filled letters.
        fontPaint.setStyle(Paint.Style.STROKE);
        fontPaint.setColor(0xffffffff);
        invalidate();
    }

}
