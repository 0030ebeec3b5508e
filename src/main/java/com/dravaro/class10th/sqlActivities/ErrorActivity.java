package com.dravaro.class10th.sqlActivities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.A_2;

import com.dravaro.class10th.R;

import dialogs.LoadingDialog;

/**
 * Form for reporting an error, with a screenshot chosen through the image picker and a typed
 * description.
 */
public class ErrorActivity extends d.n_2 {

    public LoadingDialog loader;
    public TextView messageView;
    public ImageView screenshotView;
    public EditText descriptionInput;
    public Button submitButton;
    public static final int defaultFlag = 0;
    public androidx.activity.result.c_2 pickImageLauncher;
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
        A_2 contract = new A_2(2);
        ImagePickCallback callback = new ImagePickCallback(this);
        // The counter gives each registration its own key, so repeated creations of this activity
        // do not collide in the result registry.
        String key = "activity_rq#" + t.getAndIncrement();
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        pickImageLauncher = u.c(key, this, contract, callback);
        screenshotView.setOnClickListener(new ErrorClickListener(this, 0));
        // Same listener class for both views, told apart by the second argument: 0 picks the
        // screenshot, 1 submits the report.
        submitButton.setOnClickListener(new ErrorClickListener(this, 1));
    }
}
