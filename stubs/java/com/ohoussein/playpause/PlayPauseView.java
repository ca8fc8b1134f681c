// Stand-in for the PlayPauseView library (not the library), written from the app's calls.
package com.ohoussein.playpause;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A button drawing a play triangle or two pause bars, optionally on a circle. */
public class PlayPauseView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean play = true;
    private boolean showCircle = true;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(0xFF424242);
        setClickable(true);
    }

    /** Shows the play triangle when true, the pause bars when false. */
    public void change(boolean isPlay) {
        play = isPlay;
        invalidate();
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (showCircle) {
            canvas.drawCircle(cx, cy, size / 2, circlePaint);
        }
        // Light on the circle, dark without it, so the icon stays readable.
        iconPaint.setColor(showCircle ? 0xFFFFFFFF : 0xFF424242);
        float half = size / 4;
        if (play) {
            path.reset();
            path.moveTo(cx - half * 0.8f, cy - half);
            path.lineTo(cx + half, cy);
            path.lineTo(cx - half * 0.8f, cy + half);
            path.close();
            canvas.drawPath(path, iconPaint);
        } else {
            canvas.drawRect(cx - half, cy - half, cx - half / 3, cy + half, iconPaint);
            canvas.drawRect(cx + half / 3, cy - half, cx + half, cy + half, iconPaint);
        }
    }
}
