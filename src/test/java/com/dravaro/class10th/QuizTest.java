/*
 * Drives the objective quiz against the stub server: from the home card through subjects, chapters
 * and sets into a quiz, then answering, scoring and the move to the score screen, plus an empty
 * set, sharing and bookmarking a question, and the score screen's picture and buttons. The server
 * is started once for the class and left running. Screens are opened through Flow and destroyed
 * after each test. awaitQuestion() gates every answer so clicks land only once a question has
 * fully appeared, and option() picks the right or a wrong button by comparing button text with the
 * current answer.
 */
package com.dravaro.class10th;

import static com.dravaro.class10th.Flow.await;
import static com.dravaro.class10th.Flow.home;
import static com.dravaro.class10th.Flow.next;
import static com.dravaro.class10th.Flow.row;
import static com.dravaro.class10th.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.dravaro.class10th.model.QuestionModel;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @After
    public void closeScreens() {
        Flow.closeAll();
    }
    /**
     * Resource ids compared with those that option backgrounds and the bookmark button's drawable
     * were created from.
     */
    private static final int RIGHT = 2131230849, WRONG = 2131230850, BOOKMARKED = 2131230846, BOOKMARK = 2131230892;

    @BeforeClass
    public static void server() throws Exception {
        Flow.serverUp();
    }

    @Test
    public void subjectsChaptersAndSetsLeadToTheQuiz() {
        MainActivity main = home();
        main.findViewById(R.id.available_in_hindi).performClick();
        CategoryActivity categories = next(main, CategoryActivity.class).get();
        assertEquals("Science", text(row(categories.grid, 0), R.id.cardTitle));
        // The first subject is clicked only after the adapter's adReady flag is set.
        await(() -> categories.adapter.adReady);
        row(categories.grid, 0).performClick();

        QListActivity chapters = next(categories, QListActivity.class).get();
        assertEquals("Science", chapters.getSupportActionBar().getTitle());
        // The subject shown in row 0 must be the first item of the activity's subject list.
        assertEquals(categories.adapter.items.get(0), categories.subjects.get(0));
        assertEquals("Light", text(row(chapters.chaptersList, 0), R.id.text));
        assertEquals(QListActivity.icon, chapters.adapter.data);
        row(chapters.chaptersList, 0).performClick();

        SetActivity sets = next(chapters, SetActivity.class).get();
        assertEquals("Light", sets.getSupportActionBar().getTitle());
        // The second set is labelled 2, and opening it must set the static set id to sci_light_2.
        assertEquals("2", text(row(sets.grid, 1), R.id.number_text_view));
        row(sets.grid, 1).performClick();

        QuestionsActivity quiz = next(sets, QuestionsActivity.class).get();
        assertEquals("sci_light_2", QuestionsActivity.setId);
        assertEquals("Light", text(quiz.getWindow().getDecorView(), R.id.list_name));
        awaitQuestion(quiz);
        // Progress reads current/total, so 1/4 means this set holds four questions.
        assertEquals("1/4", quiz.progressText.getText().toString());
        assertEquals(quiz.setQuestions.get(0).getQuestion(), quiz.questionText.getText().toString());
    }

    @Test
    public void answersScoreOnceMarkRightAndWrongAndTheLastOpensTheScore() {
        QuestionsActivity quiz = quiz("sci_light_1").get();
        awaitQuestion(quiz);
        // Next stays off until an option is chosen.
        assertFalse(quiz.nextButton.isEnabled());
        // A right answer adds one to the score, marks that option and locks all four options, so a
        // second tap cannot score again.
        option(quiz, true).performClick();
        assertEquals(1, quiz.score);
        assertEquals(RIGHT, shadowOf(option(quiz, true).getBackground()).getCreatedFromResId());
        for (int i = 0; i < 4; i++) {
            assertFalse(quiz.optionsLayout.getChildAt(i).isEnabled());
        }
        assertTrue(quiz.nextButton.isEnabled());

        quiz.nextButton.performClick();
        // Next locks the options at once, before the following question has appeared.
        assertFalse(quiz.optionsLayout.getChildAt(0).isEnabled());
        awaitQuestion(quiz);
        // sci_light_1 has three questions, so the second reads 2/3.
        assertEquals("2/3", quiz.progressText.getText().toString());
        Button wrong = option(quiz, false);
        // A wrong answer leaves the score at 1, marks the chosen button as wrong with the option
        // text colour, and also marks the right option.
        wrong.performClick();
        assertEquals(1, quiz.score);
        assertEquals(WRONG, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(quiz.getColor(R.color.option_text), wrong.getCurrentTextColor());
        assertEquals(RIGHT, shadowOf(option(quiz, true).getBackground()).getCreatedFromResId());

        quiz.nextButton.performClick();
        awaitQuestion(quiz);
        option(quiz, true).performClick();
        // Next on the last question must start the score screen with 2 right of 3 and finish the
        // quiz.
        quiz.nextButton.performClick();
        Intent score = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(2, score.getIntExtra("score", -1));
        assertEquals(3, score.getIntExtra("total", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void anEmptySetClosesTheQuiz() {
        QuestionsActivity quiz = quiz("no_such_set").get();
        // A set id that has no questions on the server must close the quiz with a toast.
        await(quiz::isFinishing);
        assertEquals("No questions in this set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndBookmarkTheCurrentQuestion() {
        ActivityController<QuestionsActivity> controller = quiz("sci_elec_1");
        QuestionsActivity quiz = controller.get();
        awaitQuestion(quiz);
        QuestionModel current = quiz.setQuestions.get(0);
        quiz.leftButton.performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text gives the question, then each option on its own line labelled A., B. and
        // so on.
        assertTrue(shared.startsWith(current.getQuestion() + "\nA. " + current.getA() + "\nB. "));

        quiz.fab.performClick();
        assertEquals(BOOKMARKED, shadowOf(quiz.fab.getDrawable()).getCreatedFromResId());
        // The saved list is read after pause, so the bookmark must be written by then.
        controller.pause();
        assertTrue(saved(quiz).contains(current.getQuestion()));
        controller.resume();
        quiz.fab.performClick();
        assertEquals(BOOKMARK, shadowOf(quiz.fab.getDrawable()).getCreatedFromResId());
        controller.pause();
        // Removing the only bookmark leaves the saved list as [].
        assertEquals("[]", saved(quiz));
    }

    @Test
    public void scoreShowsTheLowScorePictureAndReplaysOrCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("score", 1).putExtra("total", 4);
        ScoreActivity score = Flow.start(ScoreActivity.class, intent).get();
        assertEquals("4", score.totalText.getText().toString());
        assertEquals("1", score.scoreText.getText().toString());
        // Wrong answers are total minus score: 4 - 1 = 3.
        assertEquals("3", score.wrongText.getText().toString());
        assertEquals(2131230926, shadowOf(score.resultImage.getDrawable()).getCreatedFromResId());
        assertEquals(score.getString(2131951747), score.messageText.getText().toString());

        // Replay reads the set and chapter from QuestionsActivity's static fields, so they are set
        // before the click.
        QuestionsActivity.setId = "sci_light_1";
        QuestionsActivity.chapterName = "Light";
        score.replayButton.performClick();
        Intent replay = shadowOf(score).getNextStartedActivity();
        assertEquals("sci_light_1", replay.getStringExtra("setId"));
        assertEquals("Light", replay.getStringExtra("chName"));
        assertTrue(score.isFinishing());

        // A copy of the intent with score 2 of 4, exactly half, must already show the good
        // picture.
        ScoreActivity tie = Flow.start(ScoreActivity.class,
                new Intent(intent).putExtra("score", 2)).get();
        assertEquals(R.drawable.score_good, shadowOf(tie.resultImage.getDrawable()).getCreatedFromResId());
        tie.closeButton.performClick();
        assertTrue(tie.isFinishing());
    }

    private static ActivityController<QuestionsActivity> quiz(String setId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtra("setId", setId).putExtra("chName", "Light");
        return Flow.start(QuestionsActivity.class, intent);
    }

    /** Waits until the current question and its options have animated in and can be answered. */
    private static void awaitQuestion(QuestionsActivity quiz) {
        // setQuestions is checked first so get(questionIndex) is not reached on an empty list; the
        // fourth option must also be enabled and fully opaque, and the question text must match
        // the current question.
        await(() -> !quiz.setQuestions.isEmpty() && quiz.optionsLayout.getChildAt(3).isEnabled() && quiz.optionsLayout.getChildAt(3).getAlpha() == 1f
                && quiz.questionText.getText().toString().equals(quiz.setQuestions.get(quiz.questionIndex).getQuestion()));
    }

    private static Button option(QuestionsActivity quiz, boolean right) {
        // For right, returns the button whose text equals the answer; otherwise the first of the
        // four whose text differs.
        String answer = quiz.setQuestions.get(quiz.questionIndex).getAnswer();
        for (int i = 0; i < 4; i++) {
            Button option = (Button) quiz.optionsLayout.getChildAt(i);
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        // Reached only when no button fits, for example when no option text equals the answer.
        throw new AssertionError("no such option");
    }

    private static String saved(QuestionsActivity quiz) {
        // Bookmarks are kept as one string under QUESTIONS; when absent, this returns the empty
        // string.
        return quiz.getSharedPreferences("GK_QUIZ_IN_HINDI", 0).getString("QUESTIONS", "");
    }
}
