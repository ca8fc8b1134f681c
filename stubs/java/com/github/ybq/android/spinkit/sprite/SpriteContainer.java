// Stand-in for the SpinKit library (not the library), written from the app's calls.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A loading drawable: a row of dots that grow and shrink one after another while running. */
public abstract class SpriteContainer extends Drawable implements Animatable {

    private static final long CYCLE_MS = 1400;
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dots;
    private boolean running;
    private long startTime;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
            }
        }
    };

    protected SpriteContainer(int dots) {
        this.dots = dots;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            scheduleSelf(frame, startTime + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(frame);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cell = bounds.width() / (float) dots;
        float radius = Math.min(cell, bounds.height()) / 4f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < dots; i++) {
            float scale = 1f;
            if (running) {
                float phase = ((elapsed + i * CYCLE_MS / 6) % CYCLE_MS) / (float) CYCLE_MS;
                scale = phase < 0.5f ? phase * 2 : 2 - phase * 2;
            }
            canvas.drawCircle(bounds.left + cell * (i + 0.5f), bounds.exactCenterY(), radius * scale, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
