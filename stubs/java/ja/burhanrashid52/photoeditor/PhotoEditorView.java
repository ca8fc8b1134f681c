/*
 * Stand-in for the PhotoEditor library (ja.burhanrashid52:photoeditor), which no registry here
 * serves; written from the app's calls (com.syneno), see PhotoEditor.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The photo (the source image), the brush layer over it, then the text and sticker views that
 * the editor adds on top.
 */
public class PhotoEditorView extends FrameLayout {

    private final ImageView source;
    private final View drawingLayer;
    PhotoEditor editor;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        drawingLayer = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                if (editor != null) editor.drawLayer(canvas);
            }
        };
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(drawingLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    /** While the brush or the eraser is on, every touch draws instead of moving the views on top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return editor != null && editor.isDrawing();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return editor != null && editor.isDrawing() && editor.onTouch(event);
    }

    void invalidateDrawing() {
        drawingLayer.invalidate();
    }
}
