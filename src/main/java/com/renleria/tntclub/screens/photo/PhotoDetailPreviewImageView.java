/*
 * Image view drawn through an alpha layer whose bottom edge is given in screen coordinates. onDraw
 * subtracts the view's own top on screen from clipSize to get a view-local height, then saves a
 * layer from the top to that height with the stored alpha before the normal draw. For example,
 * clipSize 800 with the view's top at 300 gives a 500 px layer. The setters store values and
 * invalidate to trigger a redraw.
 */
package com.renleria.tntclub.screens.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoDetailPreviewImageView extends AppCompatImageView {

    private float clipSize;
    private int alpha;

    /**
     * Reused on every draw so onDraw does not allocate a new array each frame.
     */
    private int[] locationOnScreen = new int[2];

    public PhotoDetailPreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoDetailPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDetailPreviewImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        locationOnScreen[0] = locationOnScreen[1] = 0;

        getLocationOnScreen(locationOnScreen);

        int relativeClipSize = (int) (clipSize - locationOnScreen[1]);

        canvas.saveLayerAlpha(0, 0, getWidth(), relativeClipSize, alpha, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);
    }

    public void setClipSize(float clipSize) {
        this.clipSize = clipSize;
        invalidate();
    }

    public void setClipAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setClipSizeWithAlpha(float clipSize, int alpha) {
        this.clipSize = clipSize;
        this.alpha = alpha;
        invalidate();
    }
}
