/*
 * Turns a picked image into the two forms ErrorActivity keeps. One is a Bitmap, shown in
 * screenshotView and checked before upload. The other is a Base64 JPEG string in imagePath, which
 * ErrorReportRequest later sends. The same object is also given to that upload as its error
 * listener, where it only reports failure and hides the loader.
 */
package com.dravaro.class10th.sqlActivities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import request.FailureListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Receives both the picker result in onActivityResult() and the upload's error callback in
 * onFailure() for ErrorActivity.
 */
public final class ImagePickResultListener implements ActivityResultCallback, FailureListener {

    public final ErrorActivity activity;
    public ImagePickResultListener(ErrorActivity host) {
        this.activity = host;
    }

    @Override
    public void onFailure() {
        int i = ErrorActivity.defaultFlag;
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
        activity.loader.dismiss();
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult)o;
        int i = ErrorActivity.defaultFlag;
        // A cancelled pick, or a result with no data, leaves bitmap and imagePath as they were.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                Bitmap bitmap;
                // try-with-resources closes the stream even when decoding throws.
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    // decodeStream returns null for data it cannot decode. bitmap then becomes
                    // null, and the compress call below throws NullPointerException, which the
                    // second try catches, so imagePath keeps its earlier value.
                    bitmap = BitmapFactory.decodeStream(in);
                    activity.bitmap = bitmap;
                    activity.screenshotView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read error both fields keep their previous values and the Base64 step
                    // is skipped.
                    return;
                }
                try {
                    bitmap = activity.bitmap;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 50 of 100 makes the upload smaller at the cost of detail.
                    // Base64.DEFAULT wraps the encoded text with line breaks.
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
