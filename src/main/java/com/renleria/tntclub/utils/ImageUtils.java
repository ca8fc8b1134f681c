/*
 * Image helpers: an error icon chosen by the kind of a failure, binding drawable resources to
 * image views, and decoding, resizing or blurring bitmaps. bindImageViewStringRes resolves a
 * drawable name to an id and hands it to bindImageViewFromRes, where an id of 0 hides the view.
 * decodeSampledBitmapFromResource decodes twice: once for the bounds only, then at a power-of-two
 * reduction.
 */
package com.renleria.tntclub.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.renleria.thtclub.R;
import com.renleria.tntclub.systemdata.ImageUtilsKt;

/** Bitmap and image view helpers. */
public final class ImageUtils {

    private ImageUtils() {
    }

    @DrawableRes
    public static int getErrorIconRes(Throwable e) {
        // TextUtils.kindOf sorts a throwable that is not a RetrofitException with a kind as
        // UNEXPECTED, so it falls to the default icon.
        switch (TextUtils.kindOf(e)) {
            case NETWORK:
                return R.drawable.ic_network_error;
            case HTTP:
                return R.drawable.ic_server_error;
            default:
                return R.drawable.ic_unknown_error;
        }
    }

    public static int getMaxTextureSize() {
        return ImageUtilsKt.getMaxTextureSize();
    }

    /** 0 hides the view. */
    public static void bindImageViewFromRes(@DrawableRes int resId, ImageView imageView) {
        if (resId == 0) {
            imageView.setVisibility(android.view.View.GONE);
        } else {
            imageView.setVisibility(android.view.View.VISIBLE);
            imageView.setImageResource(resId);
        }
    }

    /** The drawable named by the string, from the app's resources. */
    public static void bindImageViewStringRes(String name, ImageView imageView) {
        Resources res = imageView.getResources();
        // getIdentifier returns 0 for a name with no matching drawable, so an unknown name hides
        // the view just as a null one does.
        int resId = name == null ? 0 : res.getIdentifier(name, "drawable", imageView.getContext().getPackageName());
        bindImageViewFromRes(resId, imageView);
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this pass fills outWidth and outHeight without allocating
        // the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int inSampleSize = 1;
        // The sample size doubles while halving once more still leaves both sides at least the
        // requested size. For example, a 2000×1000 source requested at 400×300 gets 2 (1000×500),
        // because 4 would give a height of 250, which is under 300. A non-positive request keeps
        // 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outHeight / (inSampleSize * 2) >= reqHeight
                && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap bitmapResizer(Bitmap bitmap, int width, int height) {
        // A null bitmap, or a zero or negative size, is returned as it came, unscaled.
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A small blurred bitmap of a base64 preview; null when it can't be decoded. */
    public static Bitmap getBase64BitmapBlured(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) return null;
            // Scaling down and up again blurs the preview.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4), Math.max(1, bitmap.getHeight() / 4), true);
            return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
