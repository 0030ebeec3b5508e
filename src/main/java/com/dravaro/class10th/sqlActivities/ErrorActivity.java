/*
 * Lets the user choose a screenshot and write a description to report an error. onCreate binds the
 * views, creates the loading dialog and registers pickImageLauncher, whose result goes to
 * ImagePickResultListener. Taps on the screenshot go to ErrorClickListener with code 0, and taps
 * on the submit button go to ErrorClickListener with code 1.
 */
package com.dravaro.class10th.sqlActivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.dravaro.class10th.R;

import dialogs.LoadingDialog;

public class ErrorActivity extends AppCompatActivity {

    public LoadingDialog loader;
    public TextView messageView;
    public ImageView screenshotView;
    public EditText descriptionInput;
    public Button submitButton;
    public static final int defaultFlag = 0;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * imagePath and bitmap are not assigned in this class, so they stay null until some other code
     * sets them.
     */
    public String imagePath;
    public Bitmap bitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        messageView = findViewById(R.id.you_qs);
        screenshotView = findViewById(R.id.sc_error);
        descriptionInput = findViewById(R.id.description_err);
        submitButton = findViewById(R.id.submit_error_btn);
        loader = new LoadingDialog(this);
        // Register the image picker under a fresh request key
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultListener(this));
        screenshotView.setOnClickListener(new ErrorClickListener(this, 0));
        submitButton.setOnClickListener(new ErrorClickListener(this, 1));
    }
}
