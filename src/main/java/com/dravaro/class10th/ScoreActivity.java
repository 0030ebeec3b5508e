/*
 * Shows the result of a finished question set from the "score" and "total" extras, with wrong
 * answers computed as total minus score. When score is below wrong, a different image and message
 * replace the layout's defaults. The replay and close buttons share ScoreButtonListener and are
 * told apart by the values 0 and 1.
 */
package com.dravaro.class10th;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ScoreActivity extends AppCompatActivity {

    public TextView totalText, scoreText, wrongText, messageText;
    public ImageView resultImage;
    public Button replayButton, closeButton;

    public static final int resultCode= 0;

    public int score;
    public int total;
    public int wrong;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558441);

        Bundle bundle = getIntent().getExtras();
        score = bundle.getInt("score", 0);
        total= bundle.getInt("total", 0);
        // Example: total 10 and score 4 give wrong 6. Missing extras give 0 and 0, so wrong is 0.
        wrong = total - score;

        resultImage = findViewById(2131361945);
        totalText = findViewById(R.id.total_text);
        scoreText = findViewById(2131362260);
        wrongText = findViewById(R.id.wrong_text);
        messageText = findViewById(2131362144);
        replayButton = findViewById(2131362252);
        closeButton = findViewById(2131361988);

        totalText.setText(String.valueOf(total));
        scoreText.setText(String.valueOf(score));
        wrongText.setText(String.valueOf(wrong));

        // The comparison is strict. With total 10 and score 5, wrong is 5, so the default image
        // and message stay; with score 4, wrong is 6 and 4 < 6 picks the other ones.
        if (score < wrong) {
            resultImage.setImageResource(2131230926);
            messageText.setText(getString(2131951747));
        }

        replayButton.setOnClickListener(new ScoreButtonListener(this, 0));
        closeButton.setOnClickListener(new ScoreButtonListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
