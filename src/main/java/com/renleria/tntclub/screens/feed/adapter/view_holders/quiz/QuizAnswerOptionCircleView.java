/*
 * Draws the round status marker beside a quiz answer option: a stroked ring, plus a filled dot for
 * selected or answered, or a check drawable for done. Colours follow the status and are either
 * applied at once by setStatus or faded in over 300 ms by animateStatus, whose animator updates
 * both paints and the check's colour filter on every frame. Both paths store the status that
 * onDraw reads to choose what to draw.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.ArgbEvaluator;
import com.renleria.tntclub.utils.ViewUtils;

public class QuizAnswerOptionCircleView extends View {

    /**
     * For colour, any value outside these four falls to the default case and is treated as
     * STATUS_NORMAL; onDraw then draws only the ring.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_ANSWERED = 2;
    public static final int STATUS_DONE = 3;

    private static final int COLOR_NORMAL = 0xffe0e0e0;
    private static final int COLOR_SELECTED = 0xff78ba2f;
    private static final int COLOR_ANSWERED = 0xffd0021b;
    private static final int COLOR_DONE = 0xff78ba2f;

    /**
     * Read by onDraw to choose between ring only, ring with dot, or ring with check.
     */
    private int status;
    /**
     * Written only by setStatus; animateStatus sets the paints directly without touching this
     * field.
     */
    private int color;

    private Paint outerCirclePaint;
    private int outerCircleStrokeWidth;
    private Paint innerDotPaint;
    private int innerDotSize;

    private Drawable checkDrawable;

    public QuizAnswerOptionCircleView(Context context) {
        super(context);
        init();
    }

    public QuizAnswerOptionCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizAnswerOptionCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so that onDraw runs for this view.
        setWillNotDraw(false);
        outerCircleStrokeWidth = ViewUtils.dpToPx(2);

        outerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCirclePaint.setStrokeWidth(outerCircleStrokeWidth);
        outerCirclePaint.setStyle(Paint.Style.STROKE);

        innerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerDotPaint.setStyle(Paint.Style.FILL);
        innerDotSize = ViewUtils.dpToPx(4);

        checkDrawable = getResources().getDrawable(R.drawable.ic_feed_check_vector_finish);
    }

    /**
     * The status is stored at once, so the next draw already uses the new shape while the colours
     * are still fading toward the status colour.
     */
    public void animateStatus(int status) {
        this.status = status;

        int endColor;

        switch (status) {
            default:
            case STATUS_NORMAL:
                endColor = COLOR_NORMAL;
                break;
            case STATUS_SELECTED:
                endColor = COLOR_SELECTED;
                break;
            case STATUS_ANSWERED:
                endColor = COLOR_ANSWERED;
                break;
            case STATUS_DONE:
                endColor = COLOR_DONE;
                break;
        }

        int finalColor = endColor;
        ArgbEvaluator evaluator = ArgbEvaluator.getInstance();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(
                (animation) -> updateColors(this, evaluator, finalColor, animation));
        valueAnimator.start();
    }

    /**
     * Called on each animator frame with a fraction from 0 to 1. The ring starts from the same
     * value as COLOR_NORMAL, while the dot and the check start from 0, a fully transparent colour,
     * so they fade in. At fraction 1 all three use finalColor.
     */
    private static void updateColors(QuizAnswerOptionCircleView quizAnswerOptionCircleView,
            ArgbEvaluator evaluator,
            int finalColor,
            ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        quizAnswerOptionCircleView.outerCirclePaint.setColor(((int) evaluator.evaluate(fraction, 0xffe0e0e0, finalColor)));
        quizAnswerOptionCircleView.innerDotPaint.setColor(((int) evaluator.evaluate(fraction, 0, finalColor)));
        quizAnswerOptionCircleView.checkDrawable.setColorFilter(((int) evaluator.evaluate(fraction, 0, finalColor)), PorterDuff.Mode.SRC_IN);

        // Invalidating schedules onDraw, so each frame shows the updated paints.
        quizAnswerOptionCircleView.invalidate();
    }

    public void setStatus(int status) {
        this.status = status;

        switch (status) {
            default:
            case STATUS_NORMAL:
                color = COLOR_NORMAL;
                break;
            case STATUS_SELECTED:
                color = COLOR_SELECTED;
                break;
            case STATUS_ANSWERED:
                color = COLOR_ANSWERED;
                break;
            case STATUS_DONE:
                color = COLOR_DONE;
                break;
        }

        outerCirclePaint.setColor(color);
        innerDotPaint.setColor(color);
        checkDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a 40 px wide view and a 4 px stroke the radius is 16; the stroke straddles the
        // path, so the ring's outer edge sits at 18 px, inside the view.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.drawCircle(centerX,
                centerY,
                getWidth() / 2 - outerCircleStrokeWidth,
                outerCirclePaint);

        if (status == STATUS_SELECTED || status == STATUS_ANSWERED) {
            canvas.drawCircle(centerX, centerY, innerDotSize, innerDotPaint);
        } else if(status == STATUS_DONE) {
            // The check fills the bounds set in onMeasure, which is the whole view.
            checkDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds follow the measured size, so after each measure the check covers the full
        // view.
        checkDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

}
