/*
 * One listener class serves four screens: the mode picks both the activity cast and, through
 * loader(), which loading dialog is closed. Database reads arrive in onDataChange or onCancelled,
 * and the report upload's reply arrives in onResponse; every path closes the dialog. Snapshot
 * children are mapped with getValue into model classes and appended to lists the activities own,
 * and adapters are then built over those lists.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import app.adapters.MultiTypeAdapter;
import app.adapters.SelectionAdapter;

import com.dravaro.class10th.CategoryActivity;
import com.dravaro.class10th.QListActivity;
import com.dravaro.class10th.QuestionOptionClickListener;
import com.dravaro.class10th.QuestionsActivity;
import com.dravaro.class10th.model.CategoryModel;
import com.dravaro.class10th.model.QListModel;
import com.dravaro.class10th.model.QuestionModel;
import com.dravaro.class10th.sqlActivities.ErrorActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import dialogs.LoadingDialog;
import request.ResponseListener;
import ui.ActivityHolder;

/**
 * Receives the data a screen loads, by mode: 24 CategoryActivity's subjects, 25 QuestionsActivity's
 * question set, 27 QListActivity's chapters (all database reads), and 28 the answer to
 * ErrorActivity's report upload. Each one dismisses the screen's loading dialog.
 */
public final class DataEventListener implements ValueEventListener, ResponseListener {
    public final Activity activity;
    public final int mode;

    public DataEventListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Closed before the data is handled, so the spinner also goes away when the screen
        // finishes on an empty set.
        loader().dismiss();
        switch (mode) {
            case 24: {
                CategoryActivity categoryActivity = (CategoryActivity) activity;
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Children are appended in snapshot order, and the adapter is then built over
                    // the activity's own subjects list.
                    categoryActivity.subjects.add(child.getValue(CategoryModel.class));
                }
                categoryActivity.adapter = new SelectionAdapter(categoryActivity, categoryActivity.subjects);
                categoryActivity.grid.setAdapter(categoryActivity.adapter);
                break;
            }
            case 25: {
                QuestionsActivity questionsActivity = (QuestionsActivity) activity;
                for (DataSnapshot child : snapshot.getChildren()) {
                    questionsActivity.setQuestions.add(child.getValue(QuestionModel.class));
                }
                // An empty set ends the screen here, before any question is read at index 0 below.
                if (questionsActivity.setQuestions.isEmpty()) {
                    Toast.makeText(questionsActivity, "No questions in this set", Toast.LENGTH_SHORT).show();
                    questionsActivity.finish();
                    break;
                }
                ActivityHolder holder = new ActivityHolder(questionsActivity);
                // Needs optionsLayout to have at least four children, one per option; they all
                // share one ActivityHolder and mode 0, while the left button gets mode 2.
                for (int i = 0; i < 4; i++) {
                    questionsActivity.optionsLayout.getChildAt(i).setOnClickListener(new QuestionOptionClickListener(holder, 0));
                }
                questionsActivity.leftButton.setOnClickListener(new QuestionOptionClickListener(holder, 2));
                // Shows the first question; setQuestions is known to be non-empty at this point.
                QuestionsActivity.animateOption(0, questionsActivity.questionText, questionsActivity,
                        questionsActivity.setQuestions.get(0).getQuestion());
                break;
            }
            default: {
                // Any mode besides 24 and 25 reaches this branch and is cast to QListActivity.
                QListActivity qListActivity = (QListActivity) activity;
                for (DataSnapshot child : snapshot.getChildren()) {
                    // qLists is static on QListActivity, so it outlives the screen and rows are
                    // appended to whatever it already holds.
                    QListActivity.qLists.add(child.getValue(QListModel.class));
                }
                qListActivity.adapter = new MultiTypeAdapter(4);
                // The adapter is given the static lists themselves, so later changes to qLists
                // show through it.
                qListActivity.adapter.items = QListActivity.qLists;
                qListActivity.adapter.data = QListActivity.icon;
                qListActivity.chaptersList.setAdapter(qListActivity.adapter);
                break;
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read shows the database's message and still closes the spinner.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        loader().dismiss();
    }

    @Override
    public void onResponse(String response) {
        // The server's reply text is shown unchanged in a long toast.
        Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
        loader().dismiss();
    }

    public LoadingDialog loader() {
        // Maps the mode to that screen's dialog field, which ErrorActivity names loader and the
        // others loadingHelper; any mode outside 24, 25 and 27 is cast to ErrorActivity.
        switch (mode) {
            case 24:
                return ((CategoryActivity) activity).loadingHelper;
            case 25:
                return ((QuestionsActivity) activity).loadingHelper;
            case 27:
                return ((QListActivity) activity).loadingHelper;
            default:
                return ((ErrorActivity) activity).loader;
        }
    }
}
