/*
 * Stand-in for the PhotoEditor library (ja.burhanrashid52:photoeditor), which no registry here
 * serves. Written from the app's calls (com.syneno: PhotoEditorFragment and the tool actions), not
 * from the library, with only the members that they call. It does the work for real: brush and
 * eraser strokes are drawn pixel by pixel into a layer the size of the photo, text and stickers are
 * views over the photo that a finger moves (and pinches, for stickers, and for text once
 * setPinchTextScalable is set), and saveAsBitmap composes all of them onto a copy of the photo.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which draws strokes on a separate BrushDrawingView laid over the photo and
 * saves by capturing the editor view, this stub keeps strokes as point lists in one ordered edit
 * list alongside the overlay views. It rasterises those strokes by hand into a bitmap the size of
 * the photo, and repaintLayer rebuilds that bitmap from the list after an undo or clear.
 */
public class PhotoEditor {

    /** Gets the composed photo, or why there is none. */
    public interface OnSaveBitmap {
        void onBitmapReady(Bitmap saveBitmap);

        void onFailure(Exception e);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        /** Lets two fingers resize the texts. */
        public Builder setPinchTextScalable() {
            pinchTextScalable = true;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /** A brush or eraser stroke, in photo pixels. */
    private static final class Stroke {
        final List<PointF> points = new ArrayList<>();
        final float radius;
        final int color;
        final boolean erase;

        Stroke(float radius, int color, boolean erase) {
            this.radius = radius;
            this.color = color;
            this.erase = erase;
        }
    }

    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean pinchTextScalable;
    /** Strokes and views in the order they were added: undo takes back the last one. */
    private final List<Object> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;
    private boolean drawing;
    private boolean erasing;
    private float brushSize = 25f;
    private float eraserSize = 50f;
    private int brushColor = Color.BLACK;
    private int opacity = 100;
    private Bitmap layer;
    private Stroke current;

    private PhotoEditor(Builder builder) {
        context = builder.context != null ? builder.context : builder.parentView.getContext();
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        parentView.editor = this;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        drawing = brushDrawingMode;
        erasing = false;
    }

    /** Stroke width, in pixels of the screen. */
    public void setBrushSize(float size) {
        brushSize = size;
    }

    /** 0 to 100. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    /** Strokes from now on wipe brush strokes out; the photo under them stays. */
    public void brushEraser() {
        drawing = true;
        erasing = true;
    }

    public void addText(String text, int colorCode) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(colorCode);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        addOverlay(view, pinchTextScalable);
    }

    /** A sticker, at its own size in the middle of the photo. */
    public void addImage(Bitmap image) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(image);
        addOverlay(view, true);
    }

    public boolean undo() {
        if (addedViews.isEmpty()) return false;
        Object last = addedViews.remove(addedViews.size() - 1);
        if (last instanceof View) {
            parentView.removeView((View) last);
        } else {
            repaintLayer();
        }
        if (listener != null) listener.onRemoveViewListener(addedViews.size());
        return true;
    }

    /** Removes every edit at once; the caller resets what it counted. */
    public void clearAllViews() {
        for (Object added : addedViews) {
            if (added instanceof View) parentView.removeView((View) added);
        }
        addedViews.clear();
        current = null;
        repaintLayer();
    }

    /**
     * Runs and answers on the calling thread before returning, at the photo's own pixel size,
     * blending strokes first and then stickers and texts in the order they were added; the library
     * instead renders the editor view as it stands on screen.
     */
    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        Bitmap photo = photo();
        if (photo == null) {
            onSaveBitmap.onFailure(new IllegalStateException("No photo to save"));
            return;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] out = new int[w * h];
        photo.getPixels(out, 0, w, 0, 0, w, h);
        int[] strokes = new int[w * h];
        ensureLayer(photo).getPixels(strokes, 0, w, 0, 0, w, h);
        for (int i = 0; i < out.length; i++) out[i] = over(strokes[i], out[i]);

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix toPhoto = viewToPhoto(photo);
        for (Object added : addedViews) {
            if (added instanceof ImageView) {
                ImageView sticker = (ImageView) added;
                composeImage(out, w, h, ((BitmapDrawable) sticker.getDrawable()).getBitmap(), onPhoto(sticker, toPhoto));
            } else if (added instanceof TextView) {
                // glyphs need a real canvas: draw the text view as it stands, mapped onto the photo
                TextView text = (TextView) added;
                result.setPixels(out, 0, w, 0, 0, w, h);
                Canvas canvas = new Canvas(result);
                canvas.concat(toPhoto);
                canvas.translate(text.getLeft() + text.getTranslationX(), text.getTop() + text.getTranslationY());
                canvas.scale(text.getScaleX(), text.getScaleY(), text.getWidth() / 2f, text.getHeight() / 2f);
                text.draw(canvas);
                result.getPixels(out, 0, w, 0, 0, w, h);
            }
        }
        result.setPixels(out, 0, w, 0, 0, w, h);
        onSaveBitmap.onBitmapReady(result);
    }

    boolean isDrawing() {
        return drawing;
    }

    boolean onTouch(MotionEvent event) {
        Bitmap photo = photo();
        if (photo == null) return false;
        Matrix toPhoto = viewToPhoto(photo);
        float[] p = {event.getX(), event.getY(), 0, 0, (erasing ? eraserSize : brushSize) / 2, 0};
        toPhoto.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int alpha = Math.round(Math.max(0, Math.min(100, opacity)) * 2.55f);
                float radius = (float) Math.hypot(p[4] - p[2], p[5] - p[3]);
                current = new Stroke(radius, (alpha << 24) | (brushColor & 0xffffff), erasing);
                current.points.add(new PointF(p[0], p[1]));
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.points.add(new PointF(p[0], p[1]));
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.points.add(new PointF(p[0], p[1]));
                    Stroke done = current;
                    current = null;
                    paint(ensureLayer(photo), done);
                    added(done);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
        }
        parentView.invalidateDrawing();
        return true;
    }

    /** The layer, and the stroke under the finger, where the photo is shown. */
    void drawLayer(Canvas canvas) {
        Bitmap photo = photo();
        if (photo == null) return;
        canvas.save();
        canvas.concat(photoToView(photo));
        canvas.drawBitmap(ensureLayer(photo), 0, 0, null);
        if (current != null) {
            Path path = new Path();
            for (PointF point : current.points) {
                if (path.isEmpty()) path.moveTo(point.x, point.y); else path.lineTo(point.x, point.y);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(current.radius * 2);
            paint.setColor(current.erase ? 0x80808080 : current.color);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    private void addOverlay(final View view, boolean scalable) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        parentView.addView(view, params);
        // Two fingers only resize here, with width and height kept at one scale and no bounds; the
        // library's multi-touch listener also rotates the view and keeps its scale within limits.
        final ScaleGestureDetector pinch = !scalable ? null : new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        view.setScaleX(view.getScaleX() * detector.getScaleFactor());
                        view.setScaleY(view.getScaleX());
                        return true;
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (pinch != null) pinch.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        added(view);
    }

    private void added(Object edit) {
        addedViews.add(edit);
        if (listener != null) listener.onAddViewListener(addedViews.size());
    }

    private Bitmap photo() {
        Drawable drawable = parentView.getSource().getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Photo pixels to the editor view's, as the source image shows them. */
    private Matrix photoToView(Bitmap photo) {
        ImageView source = parentView.getSource();
        Drawable drawable = source.getDrawable();
        Matrix matrix = new Matrix(source.getImageMatrix());
        matrix.preScale((float) drawable.getIntrinsicWidth() / photo.getWidth(),
                (float) drawable.getIntrinsicHeight() / photo.getHeight());
        matrix.postTranslate(source.getLeft() + source.getPaddingLeft(), source.getTop() + source.getPaddingTop());
        return matrix;
    }

    private Matrix viewToPhoto(Bitmap photo) {
        Matrix inverse = new Matrix();
        photoToView(photo).invert(inverse);
        return inverse;
    }

    /** Where the view stands on the photo: it is moved and scaled about its centre. */
    private RectF onPhoto(View view, Matrix toPhoto) {
        float cx = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
        float cy = view.getTop() + view.getTranslationY() + view.getHeight() / 2f;
        float halfW = view.getWidth() * view.getScaleX() / 2;
        float halfH = view.getHeight() * view.getScaleY() / 2;
        float[] corners = {cx - halfW, cy - halfH, cx + halfW, cy + halfH};
        toPhoto.mapPoints(corners);
        return new RectF(corners[0], corners[1], corners[2], corners[3]);
    }

    private Bitmap ensureLayer(Bitmap photo) {
        if (layer == null || layer.getWidth() != photo.getWidth() || layer.getHeight() != photo.getHeight()) {
            layer = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            repaintLayer();
        }
        return layer;
    }

    private void repaintLayer() {
        if (layer == null) return;
        layer.eraseColor(Color.TRANSPARENT);
        for (Object added : addedViews) {
            if (added instanceof Stroke) paint(layer, (Stroke) added);
        }
        parentView.invalidateDrawing();
    }

    /** Covers the pixels within the radius of the stroke's line, then paints (or clears) them once. */
    private static void paint(Bitmap target, Stroke stroke) {
        float r = Math.max(stroke.radius, 0.5f);
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : stroke.points) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        int left = Math.max(0, (int) Math.floor(minX - r));
        int top = Math.max(0, (int) Math.floor(minY - r));
        int right = Math.min(target.getWidth(), (int) Math.ceil(maxX + r) + 1);
        int bottom = Math.min(target.getHeight(), (int) Math.ceil(maxY + r) + 1);
        if (left >= right || top >= bottom) return;
        int bw = right - left;
        int bh = bottom - top;
        boolean[] covered = new boolean[bw * bh];
        PointF previous = null;
        for (PointF p : stroke.points) {
            if (previous == null) {
                stamp(covered, left, top, bw, bh, p.x, p.y, r);
            } else {
                float dx = p.x - previous.x;
                float dy = p.y - previous.y;
                int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / Math.max(r / 2, 0.5f)));
                for (int i = 1; i <= steps; i++) {
                    stamp(covered, left, top, bw, bh, previous.x + dx * i / steps, previous.y + dy * i / steps, r);
                }
            }
            previous = p;
        }
        int[] pixels = new int[bw * bh];
        target.getPixels(pixels, 0, bw, left, top, bw, bh);
        for (int i = 0; i < pixels.length; i++) {
            if (covered[i]) pixels[i] = stroke.erase ? Color.TRANSPARENT : over(stroke.color, pixels[i]);
        }
        target.setPixels(pixels, 0, bw, left, top, bw, bh);
    }

    private static void stamp(boolean[] covered, int left, int top, int bw, int bh, float cx, float cy, float r) {
        int y0 = Math.max(top, (int) Math.floor(cy - r));
        int y1 = Math.min(top + bh - 1, (int) Math.ceil(cy + r));
        int x0 = Math.max(left, (int) Math.floor(cx - r));
        int x1 = Math.min(left + bw - 1, (int) Math.ceil(cx + r));
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                float dx = x + 0.5f - cx;
                float dy = y + 0.5f - cy;
                if (dx * dx + dy * dy <= r * r) covered[(y - top) * bw + x - left] = true;
            }
        }
    }

    /** Draws the image scaled into the rectangle, nearest pixel, over what is there. */
    private static void composeImage(int[] out, int w, int h, Bitmap image, RectF dst) {
        int iw = image.getWidth();
        int ih = image.getHeight();
        if (dst.width() <= 0 || dst.height() <= 0) return;
        int[] pixels = new int[iw * ih];
        image.getPixels(pixels, 0, iw, 0, 0, iw, ih);
        int x0 = Math.max(0, Math.round(dst.left));
        int y0 = Math.max(0, Math.round(dst.top));
        int x1 = Math.min(w, Math.round(dst.right));
        int y1 = Math.min(h, Math.round(dst.bottom));
        for (int y = y0; y < y1; y++) {
            int v = Math.min(ih - 1, Math.max(0, (int) ((y + 0.5f - dst.top) * ih / dst.height())));
            for (int x = x0; x < x1; x++) {
                int u = Math.min(iw - 1, Math.max(0, (int) ((x + 0.5f - dst.left) * iw / dst.width())));
                out[y * w + x] = over(pixels[v * iw + u], out[y * w + x]);
            }
        }
    }

    /** Source over destination, for unpremultiplied ARGB colours. */
    private static int over(int src, int dst) {
        int sa = src >>> 24;
        if (sa == 255) return src;
        if (sa == 0) return dst;
        int keep = (dst >>> 24) * (255 - sa) / 255;
        int oa = sa + keep;
        int r = (((src >> 16) & 0xff) * sa + ((dst >> 16) & 0xff) * keep) / oa;
        int g = (((src >> 8) & 0xff) * sa + ((dst >> 8) & 0xff) * keep) / oa;
        int b = ((src & 0xff) * sa + (dst & 0xff) * keep) / oa;
        return oa << 24 | r << 16 | g << 8 | b;
    }
}
