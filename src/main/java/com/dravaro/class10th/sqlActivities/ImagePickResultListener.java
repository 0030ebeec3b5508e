package com.dravaro.class10th.sqlActivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/**
 * Receives both the picker result in l() and the upload's error callback in a() for ErrorActivity.
 */
public final class ImagePickResultListener implements androidx.activity.result.b, r0.j_2 {

    public final ErrorActivity activity;
    public ImagePickResultListener(ErrorActivity host) {
        this.activity = host;
    }

    @Override
    public void a() {
        int i = ErrorActivity.defaultFlag;
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        activity.loader.d();
    }

    @Override
    public void l(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2)o;
        int i = ErrorActivity.defaultFlag;
        // A cancelled pick or null data leaves the previous bitmap and imagePath unchanged.
        if (result.j == Activity.RESULT_OK) {
            Intent data = result.k;
            if (data != null) {
                Uri uri = data.getData();
                Bitmap bitmap;
                try {
                    // A FileNotFoundException returns before encoding, so imagePath keeps its old
                    // value.
                    bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
                    activity.bitmap = bitmap;
                    activity.screenshotView.setImageBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // Catches any exception, including the one raised when decodeStream returned null
                // for an undecodable image.
                try {
                    bitmap = activity.bitmap;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 50 keeps the upload small. Base64.DEFAULT wraps lines every 76
                    // characters.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                    byte[] imageBytes = byteArrayOutputStream.toByteArray();
                    activity.imagePath = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
