/*
 * Shows one reported error at full size. It reads the image URL and description from the intent
 * extras "errImg" and "errDesc", loads the image with Glide into the large image view and sets the
 * description text.
 */
package com.dravaro.class10th.sqlActivities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.dravaro.class10th.R;

public class ErrorDetailActivity extends AppCompatActivity {

    public TextView descriptionView;
    public ImageView imageView;
    public String imageUrl, description;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_detail);
        imageView = findViewById(R.id.error_img_big);
        descriptionView = findViewById(R.id.error_desc_txt);
        Bundle extra = getIntent().getExtras();
        imageUrl = extra.getString("errImg");
        description = extra.getString("errDesc");
        // Glide loads asynchronously and ties the request to this activity, so the request stops
        // when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(imageUrl).into(imageView);
        descriptionView.setText(description);
    }
}
