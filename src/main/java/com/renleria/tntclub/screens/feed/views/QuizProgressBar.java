/*
 * Draws a horizontal strip of equal-width segments, one per entry of the status array, each
 * coloured by that entry's code. `init` sets default colours, a 1 dp gap and `maxQuestionSize`,
 * and XML attributes may override them. `setProgressValue` swaps in a new array and requests a
 * redraw. `onDraw` then divides the current width among the entries.
 */
package com.renleria.tntclub.screens.feed.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renleria.tntclub.utils.ViewUtils;

public class QuizProgressBar extends View {

    private int questionPadding;
    private int rightColor;
    private int wrongColor;
    private int currentColor;
    private int unasweredColor;
    private int maxQuestionSize;

    //-1 - wrong, 0 - unanswered, 1 - succeeded, 2 - current
    @NonNull
    private int[] questionsStatus = new int[0];
    private Paint questionPaint;

    public QuizProgressBar(Context context) {
        super(context);
        init(null);
    }

    public QuizProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public QuizProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Makes sure `onDraw` is called for this view.
        setWillNotDraw(false);
        rightColor = Color.GREEN;
        wrongColor = Color.RED;
        currentColor = Color.BLACK;
        unasweredColor = Color.GRAY;
        questionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        questionPaint.setStyle(Paint.Style.FILL);
        questionPadding = ViewUtils.dpToPx(1);
        maxQuestionSize = ViewUtils.dpToPx(10);

        if (attrs != null) {
            // Indices refer to R.styleable.QuizProgressBar. Defaults stand for attributes that are
            // absent.
            TypedArray styleAttributes = getContext().getTheme().obtainStyledAttributes(attrs, com.renleria.tntclub.R.styleable.QuizProgressBar, 0, 0);

            if (styleAttributes.hasValue(2)) {
                questionPadding = styleAttributes.getDimensionPixelSize(2, questionPadding);
            }
            if (styleAttributes.hasValue(3)) {
                rightColor = styleAttributes.getColor(3, rightColor);
            }
            if (styleAttributes.hasValue(5)) {
                wrongColor = styleAttributes.getColor(5, wrongColor);
            }
            if (styleAttributes.hasValue(0)) {
                currentColor = styleAttributes.getColor(0, currentColor);
            }

            if (styleAttributes.hasValue(4)) {
                unasweredColor = styleAttributes.getColor(4, unasweredColor);
            }

            if (styleAttributes.hasValue(1)) {
                maxQuestionSize = styleAttributes.getDimensionPixelSize(1, maxQuestionSize);
            }
        }
    }



    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With an empty array the division gives infinity, but the loop body never runs, so
        // nothing is drawn.
        float unitWidth = ((float) getWidth()) / questionsStatus.length;

        // Example: width 300, three entries, padding 2 gives unit 100. Segment 0 spans 0–100.
        // Segment 1 spans 102–200. Segment 2 starts at 202 and ends at 302. The visible gap
        // between neighbours is therefore 2.
        for (int i = 0; i < questionsStatus.length; i++) {
            float start = unitWidth * i;

            if (i != 0) {
                start += questionPadding;
            }

            float end = start + unitWidth;

            if (i != questionsStatus.length - 1 && i != 0) {
                end -= questionPadding;
            }

            // Any code outside -1, 0, 1 and 2 falls back to the unanswered colour.
            switch (questionsStatus[i]) {
                case 0:
                    questionPaint.setColor(unasweredColor);
                    break;
                case 1:
                    questionPaint.setColor(rightColor);
                    break;
                case -1:
                    questionPaint.setColor(wrongColor);
                    break;
                case 2:
                    questionPaint.setColor(currentColor);
                    break;
                default:
                    questionPaint.setColor(unasweredColor);
                    break;
            }
            canvas.drawRect(start, 0, end, getHeight(), questionPaint);
        }
    }

    /**
     * Keeps the caller's array itself. Changes the caller makes to it later show on the next
     * redraw.
     */
    public void setProgressValue(@NonNull int[] progressValue) {
        this.questionsStatus = progressValue;
        invalidate();
    }
}
