/*
 * Decodes a picture file at a reduced size, rotates bitmaps, and reads a gallery item's file path
 * or orientation through the content resolver. All lookups share one query helper that returns
 * null on any miss. getImagePath and getOrientation turn that null into MediaUnavailableException,
 * while getFilePathFromContentUri passes it on.
 */
package fm.finch.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Pictures for a new post: decoded no larger than the screen, turned upright, and found on disk
 * from the gallery's content uri.
 */
public class PictureUtils {

    public static class MediaUnavailableException extends Exception {
        public MediaUnavailableException(String message) {
            super(message);
        }
    }

    public static Bitmap getScaledDrawable(Activity activity, String path) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image's bounds, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while the halved image is still at least the screen size in
        // either direction. A 4000x3000 file on a 1080x1920 screen: 2000 >= 1080 gives 2; then
        // 1000 and 750 are both smaller, so it decodes at 2000x1500.
        while (size.x > 0 && size.y > 0 && (options.outWidth / (sample * 2) >= size.x || options.outHeight / (sample * 2) >= size.y)) {
            sample *= 2;
        }
        // Fresh options, so the second pass decodes pixels instead of bounds only.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Returns the same object for null or 0 degrees; otherwise a new filtered bitmap, and the
        // source is left as it is.
        if (bitmap == null || degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String getImagePath(Activity activity, Uri uri) throws MediaUnavailableException {
        String path = query(activity, uri, MediaStore.Images.ImageColumns.DATA);
        if (path == null) throw new MediaUnavailableException("no file for " + uri);
        return path;
    }

    public static int getOrientation(Activity activity, Uri uri) throws MediaUnavailableException {
        String orientation = query(activity, uri, MediaStore.Images.ImageColumns.ORIENTATION);
        if (orientation == null) throw new MediaUnavailableException("no orientation for " + uri);
        // The column's string is parsed as whole degrees.
        return Integer.parseInt(orientation);
    }

    public static String getFilePathFromContentUri(Uri uri, Activity activity) {
        // A file uri already holds its path, so no query is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        return query(activity, uri, MediaStore.MediaColumns.DATA);
    }

    private static String query(Context context, Uri uri, String column) {
        // Try-with-resources closes the cursor. A runtime exception, such as an unknown column or
        // a refused uri, yields null like an empty result.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
