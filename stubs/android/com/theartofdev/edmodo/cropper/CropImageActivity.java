// Stand-in for Android-Image-Cropper's CropImageActivity (not served by the registry). With no camera or
// gallery of its own, it is a plain source of an image file: it writes a square, single-colour PNG to the
// app's cache and hands it back as the cropped picture (RESULT_OK), or the failure
// (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final int SIZE = 256;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(writePicture()));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private File writePicture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4f, 0x9d, 0xd9));
        File file = new File(getCacheDir(), "cropped-" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
