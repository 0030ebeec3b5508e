/*
 * Runs a question set loaded from the database node "SETS/<setId>". onCreate reads the set id and
 * chapter name from the extras, wires the views, restores the saved question list from preferences
 * as JSON, and attaches a DataEventListener that receives this activity. The next button and the
 * fab get click listeners that also reach this activity. animateOption and setOptionsEnabled act
 * on the first four option views, and locateCurrentQuestion matches the shown question against the
 * saved list, which onPause writes back.
 */
package com.dravaro.class10th;

import com.google.gson.Gson;

import ui.ActivityHolder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import buttons.ButtonClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dravaro.class10th.model.QuestionModel;

import listeners.DataEventListener;

import dialogs.LoadingDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends AppCompatActivity {

    public final DatabaseReference database = FirebaseDatabase.getInstance().getReference();
    public TextView questionText, progressText;
    /**
     * Saved questions kept in preferences under "QUESTIONS": restored in onCreate and written back
     * in onPause.
     */
    public List questions;
    public LinearLayout optionsLayout;
    public FloatingActionButton fab;
    public TextView nextButton;
    public Button leftButton, rightButton;
    public static String setId, chapterName;
    /**
     * Questions of the current set; starts empty, and questionIndex points into it.
     */
    public ArrayList<QuestionModel> setQuestions;
    public LoadingDialog loadingHelper;

    public int score = 0;
    public int questionIndex = 0;
    public int optionIndex = 0;
    /**
     * Meaningful only after locateCurrentQuestion has returned true.
     */
    public int currentIndex;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Gson gson;

    // true when the current question is already in the saved list; its position goes to currentIndex
    public static boolean locateCurrentQuestion(QuestionsActivity activity) {
        // There is no break, so the loop scans the whole list: with matches at positions 1 and 3,
        // currentIndex ends as 3. questionIndex must be a valid index into setQuestions, and each
        // saved entry's question, answer and set must be non-null, since equals is called on them.
        boolean found = false;
        int i = 0;
        for (QuestionModel model : (List<QuestionModel>) activity.questions) {
            if (model.getQuestion().equals(activity.setQuestions.get(activity.questionIndex).getQuestion())
                    && model.getAnswer().equals(activity.setQuestions.get(activity.questionIndex).getAnswer())
                    && model.getSet().equals(activity.setQuestions.get(activity.questionIndex).getSet())) {
                activity.currentIndex = i;
                found = true;
            }
            i++;
        }
        return found;
    }

    public static void animateOption(int value, View view, QuestionsActivity activity, String text) {
        // Expects optionsLayout to have at least four children; all four get the same background
        // before one view is animated.
        for (int i = 0; i < 4; i++) {
            activity.optionsLayout.getChildAt(i).setBackgroundResource(2131230848);
        }
        ViewPropertyAnimator animator = view.animate();
        // The int value becomes the end alpha and scale, so 0 fades and shrinks the view away and
        // 1 brings it back at full size.
        float target = value;
        // Runs over 500 ms after a 100 ms delay; the listener receives the same value, view,
        // activity and text.
        animator.alpha(target).scaleX(target).scaleY(target).setDuration(500L).setStartDelay(100L)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new QuestionAnimationListener(value, view, activity, text));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558440);

        Bundle bundle = getIntent().getExtras();
        setId = bundle.getString("setId");
        chapterName = bundle.getString("chName");

        database.keepSynced(true);
        Toolbar questionarieToolBar = findViewById(R.id.questions_activity_toolbar);
        setSupportActionBar(questionarieToolBar);

        questionText = findViewById(R.id.quest_text);
        progressText = findViewById(R.id.progess_txt);
        optionsLayout = findViewById(R.id.options_list);
        fab = findViewById(R.id.fab);
        leftButton = findViewById(R.id.left_btn);
        rightButton = findViewById(R.id.right_btn);
        nextButton = findViewById(R.id.next_txt);

        TextView listName = findViewById(R.id.list_name);
        listName.setText(chapterName);

        // Same preferences file as MainActivity, so the night flag and the saved questions share
        // one store.
        prefs = getSharedPreferences("GK_QUIZ_IN_HINDI", MODE_PRIVATE);

        // The editor is kept in a field and reused by onPause.
        editor = prefs.edit();
        gson = new Gson();
        // An empty default means nothing has been stored yet; if the parse gives null, an empty
        // list is used, so later code can iterate over it and add to it.
        String json = prefs.getString("QUESTIONS", "");
        TypeToken typeToken = new TypeToken<List<QuestionModel>>(){};
        questions = (List) gson.fromJson(json, typeToken.getType());
        if (questions == null) {
            questions = new ArrayList<QuestionModel>();
        }

        nextButton.setOnClickListener(new QuestionOptionClickListener(new ActivityHolder(this), 1));
        fab.setOnClickListener(new ButtonClickListener(this, 2));

        loadingHelper = new LoadingDialog(this);
        setQuestions = new ArrayList<>();

        // Shown before the listener is attached, so it is up before any data arrives.
        loadingHelper.show();

        database.child("SETS").child(setId).addValueEventListener(new DataEventListener(this, 25));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saved on every pause, not only on exit, so changes outlive the process being killed in
        // the background.
        String json = gson.toJson(questions);
        editor.putString("QUESTIONS", json);
        editor.apply();
    }

    public final void setOptionsEnabled(boolean enabled) {
        for (int i = 0; i < 4; i++) {
            optionsLayout.getChildAt(i).setEnabled(enabled);
            // Backgrounds are reset only when enabling; disabling leaves whatever background each
            // option currently has.
            if (enabled) {
                optionsLayout.getChildAt(i).setBackgroundResource(2131230848);
            }
        }
    }
}
