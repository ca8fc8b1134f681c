// Stand-in for the Android-Image-Cropper library (not the library), written from the app's calls.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source picture at once, without a crop window: the largest centred area of the fixed
 * aspect ratio, or the whole picture when the ratio is free. The picture is written to the cache
 * in the requested format and its Uri returned in "CROP_IMAGE_EXTRA_RESULT" (RESULT_OK), or the
 * result code is 204 when the picture can't be read or written.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        try {
            Uri cropped = crop(intent);
            setResult(RESULT_OK, new Intent()
                    .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(cropped)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }

    private Uri crop(Intent intent) throws Exception {
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IllegalArgumentException("Not a picture: " + source);
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            float ratio = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1)
                    / (float) intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
            if (width > height * ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picture,
                (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(CropImage.EXTRA_FORMAT));
        File out = File.createTempFile("cropped", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!cropped.compress(format, 90, stream)) {
                throw new IllegalStateException("Cannot write " + out);
            }
        }
        return Uri.fromFile(out);
    }
}
