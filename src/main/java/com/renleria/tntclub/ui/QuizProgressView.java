/*
 * Draws a quiz progress bar: a thick line across the view's middle, split into one segment per
 * element of the array given to setProgress, with short divider ticks at the segment boundaries.
 * Only the array's length is used. setProgress stores the array and invalidates, and onDraw reuses
 * one Path for each piece it strokes. Colors come from ButterKnife-bound resources and can be
 * overridden by XML attributes; onDraw reads the width and height that onMeasure records.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseContentView;

public class QuizProgressView extends BaseContentView {

    private float initWidth;
    private float initHeight;
    private int[] questions;

    private Path path;

    private static final float LINE_STOKE_WIDTH = 20f;
    private static final float DIVIDER_STROKE_WIDTH = 2f;
    /**
     * Inset at both ends of the bar, and also the length of the end piece that changeLineCapEnd
     * draws with a separate cap.
     */
    private static final float WIDTH_MARGIN = 20f;

    @BindColor(R.color.energy_quiz_current)
    int currentColor;

    @BindColor(R.color.energy_quiz_right)
    int rightColor;

    @BindColor(R.color.energy_orange)
    int falseColor;

    @BindColor(R.color.energy_quiz_divider)
    int dividerColor;

    private Paint linePaint;
    private Paint dividerPaint;

    public QuizProgressView(Context context) {
        super(context);

    }

    @Override
    protected final void init() {
        ButterKnife.bind(this, this);
        // Turns on onDraw calls, which are otherwise skipped for views flagged as not drawing.
        setWillNotDraw(false);

        path = new Path();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(LINE_STOKE_WIDTH);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(DIVIDER_STROKE_WIDTH);
    }

    public QuizProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public QuizProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * A color changes only when its attribute is set; a new divider color is also copied into
     * dividerPaint so the ticks use it.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.renleria.tntclub.R.styleable.QuizProgressView, 0, 0);
        if (typedArray.hasValue(com.renleria.tntclub.R.styleable.QuizProgressView_currentColor)) {
            currentColor = typedArray.getColor(com.renleria.tntclub.R.styleable.QuizProgressView_currentColor, currentColor);
        }
        if (typedArray.hasValue(com.renleria.tntclub.R.styleable.QuizProgressView_rightColor)) {
            rightColor = typedArray.getColor(com.renleria.tntclub.R.styleable.QuizProgressView_rightColor, rightColor);
        }
        if (typedArray.hasValue(com.renleria.tntclub.R.styleable.QuizProgressView_falseColor)) {
            falseColor = typedArray.getColor(com.renleria.tntclub.R.styleable.QuizProgressView_falseColor, falseColor);
        }
        if (typedArray.hasValue(com.renleria.tntclub.R.styleable.QuizProgressView_dividerColor)) {
            dividerColor = typedArray.getColor(com.renleria.tntclub.R.styleable.QuizProgressView_dividerColor, dividerColor);
            dividerPaint.setColor(dividerColor);
        }
        typedArray.recycle();
    }


    @Override
    protected final void onDraw(Canvas canvas) {
        if (questions == null)
            return;

        int max = questions.length;

        float alLenght;
        int roundedQuestions = 1;

        path.reset();
        path.moveTo(WIDTH_MARGIN, initHeight / 2f);

        // Example: width 300 with 3 questions gives 100 per segment. Segment 1 runs from 20 to 100
        // (round start, flat end), segment 2 from 100 to 200, and segment 3 from 200 to 280 (flat
        // start, round end). An empty array skips both loops, so nothing is drawn.
        alLenght = initWidth / max;
        for (int i = roundedQuestions; i < max + 1; i++) {

            if (i != roundedQuestions) {
                path.reset();
                path.moveTo(alLenght * (i - 1), initHeight / 2f);
            }

            if (i == roundedQuestions) {
                linePaint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                linePaint.setStrokeCap(Paint.Cap.BUTT);
            }
            float quesLen =
                    i == max
                            ? alLenght * i - WIDTH_MARGIN
                            : alLenght * i;

            // A one-question array takes this branch: a single line from the margin to width minus
            // margin, round at both ends.
            if (i == max) {
                changeLineCapEnd(canvas, Paint.Cap.ROUND, quesLen);
            } else if (i == roundedQuestions) {
                changeLineCapEnd(canvas, Paint.Cap.BUTT, quesLen);
            } else {
                path.lineTo(quesLen, initHeight / 2f);
                canvas.drawPath(path, linePaint);
            }
        }

        path.reset();
        alLenght = initWidth / max;
        // Ticks sit on each inner boundary, 10 px above and below the centre, so n questions give
        // n-1 ticks.
        for (int i = 1; i < max; i++) {
            path.moveTo(alLenght * i, initHeight / 2f - 10);
            path.lineTo(alLenght * i, initHeight / 2f + 10);
            canvas.drawPath(path, dividerPaint);
        }
    }

    /**
     * A stroke cap applies to both ends of a path, so the segment is drawn in two pieces. The
     * first runs up to WIDTH_MARGIN before the end with the current cap, and the last piece uses
     * the given cap. This makes the first and last segments round only on their outer ends.
     */
    private void changeLineCapEnd(Canvas canvas, Paint.Cap cap, float end) {
        float start = end - WIDTH_MARGIN;
        path.lineTo(start, initHeight / 2f);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeCap(cap);
        path.reset();
        path.moveTo(start, initHeight / 2f);
        path.lineTo(end, initHeight / 2f);
        canvas.drawPath(path, linePaint);
    }


    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the size onDraw needs: the width sets segment lengths, and half the height gives
        // the line's y.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        initHeight = (float) getMeasuredHeight();
        initWidth = (float) getMeasuredWidth();
    }

    public void setProgress(int[] questionsIds) {
        this.questions = questionsIds;
        invalidate();
    }

}
