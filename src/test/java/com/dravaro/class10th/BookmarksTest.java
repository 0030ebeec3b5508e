/*
 * Robolectric tests for the bookmark screen, driven through the Flow helpers. Bookmarks are seeded
 * before a screen starts by writing a JSON array under the key QUESTIONS in a preferences file,
 * GK_QUIZ_IN_HINDI for the objective tab and BOOKMARKED for the subjective one. Removals are
 * checked by reading that key back after the screen is paused.
 */
package com.dravaro.class10th;

import static com.dravaro.class10th.Flow.await;
import static com.dravaro.class10th.Flow.home;
import static com.dravaro.class10th.Flow.next;
import static com.dravaro.class10th.Flow.row;
import static com.dravaro.class10th.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravaro.class10th.fragments.ObjBookFragment;
import com.dravaro.class10th.fragments.SubBookFragment;
import com.dravaro.class10th.sqlActivities.BookDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @After
    public void closeScreens() {
        Flow.closeAll();
    }
    /**
     * Two objective questions with answers x and y; the second one's y is what row 1 shows.
     */
    private static final String OBJECTIVE = "[{\"question\":\"Q one\",\"a\":\"x\",\"b\":\"y\",\"c\":\"z\",\"d\":\"w\",\"answer\":\"x\",\"set\":\"s\"},"
            + "{\"question\":\"Q two\",\"a\":\"x\",\"b\":\"y\",\"c\":\"z\",\"d\":\"w\",\"answer\":\"y\",\"set\":\"s\"}]";
    /**
     * Three subjective items; the first has bold HTML tags, yet its row title reads plain First.
     */
    private static final String SUBJECTIVE = "[{\"id\":\"1\",\"question\":\"<b>First</b>\",\"detailAns\":\"One\",\"chapID\":\"1\"},"
            + "{\"id\":\"2\",\"question\":\"Second\",\"detailAns\":\"Two\",\"chapID\":\"1\"},"
            + "{\"id\":\"3\",\"question\":\"Third\",\"detailAns\":\"Three\",\"chapID\":\"1\"}]";

    @Test
    public void twoTabsAndUpOrBackLeaveTheScreen() {
        MainActivity main = home();
        // The view with id customizable opens the bookmark screen from home.
        main.findViewById(R.id.customizable).performClick();
        BookmarkActivity bookmarks = next(main, BookmarkActivity.class).get();
        assertEquals("Objective", bookmarks.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Subjective", bookmarks.tabLayout.getTabAt(1).getText().toString());
        // Waits for adReady before leaving through the up button.
        await(() -> bookmarks.adReady);
        shadowOf(bookmarks).clickMenuItem(android.R.id.home);
        assertTrue(bookmarks.isFinishing());

        // A fresh instance checks the system back path apart from the up button.
        BookmarkActivity again = Flow.start(BookmarkActivity.class, null).get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyBookmarkListsShowTheirEmptyViews() {
        BookmarkActivity bookmarks = Flow.start(BookmarkActivity.class, null).get();
        ObjBookFragment objective = fragment(bookmarks, ObjBookFragment.class);
        // With nothing saved, each tab shows its empty layout and hides the list.
        assertEquals(View.VISIBLE, objective.emptyLayout.getVisibility());
        assertEquals(View.GONE, objective.recyclerView.getVisibility());
        // The second tab's fragment is looked up only after switching to page 1, because
        // fragment() waits for one that has a view.
        bookmarks.pager.setCurrentItem(1, false);
        SubBookFragment subjective = fragment(bookmarks, SubBookFragment.class);
        assertEquals(View.VISIBLE, subjective.emptyLayout.getVisibility());
        assertEquals(View.GONE, subjective.recyclerView.getVisibility());
    }

    @Test
    public void objectiveBookmarksShowAnswersAndRemovalIsSaved() {
        prefs("GK_QUIZ_IN_HINDI", OBJECTIVE);
        ActivityController<BookmarkActivity> controller = Flow.start(BookmarkActivity.class, null);
        ObjBookFragment objective = fragment(controller.get(), ObjBookFragment.class);
        View first = row(objective.recyclerView, 0);
        // Rows are numbered from 1, and answers carry the prefix Ans.
        assertEquals("1. Q one", text(first, R.id.bookmark_question_text));
        assertEquals("Ans. y", text(row(objective.recyclerView, 1), R.id.bookmark_answer_text));
        first.findViewById(R.id.bookmark_remove_button).performClick();
        await(() -> objective.recyclerView.getAdapter().getItemCount() == 1);
        // After the removal the remaining question is renumbered 1.
        assertEquals("1. Q two", text(row(objective.recyclerView, 0), R.id.bookmark_question_text));
        controller.pause();
        String saved = controller.get().getSharedPreferences("GK_QUIZ_IN_HINDI", 0).getString("QUESTIONS", "");
        // The saved text, read after pause, no longer holds the removed question.
        assertTrue(saved.contains("Q two") && !saved.contains("Q one"));
    }

    @Test
    public void subjectiveBookmarksOpenTheirPagesAndRemovalIsSaved() {
        prefs("BOOKMARKED", SUBJECTIVE);
        ActivityController<BookmarkActivity> controller = Flow.start(BookmarkActivity.class, null);
        BookmarkActivity bookmarks = controller.get();
        bookmarks.pager.setCurrentItem(1, false);
        SubBookFragment subjective = fragment(bookmarks, SubBookFragment.class);
        assertEquals("Q1. First", text(row(subjective.recyclerView, 0), R.id.row_title));
        // Opening the third row lands on page index 2 of a detail screen titled Bookmarks, whose
        // tab reads 3 OF 3.
        row(subjective.recyclerView, 2).performClick();

        ActivityController<BookDetailActivity> detailController = next(bookmarks, BookDetailActivity.class);
        BookDetailActivity detail = detailController.get();
        assertEquals("Bookmarks", detail.titleText.getText().toString());
        assertEquals(2, detail.viewPager.getCurrentItem());
        assertEquals("3 OF 3", detail.tabLayout.getTabAt(2).getText().toString());
        // The share button starts a chooser whose wrapped intent carries the question followed by
        // its answer.
        detail.fab.performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Third") && shared.contains("Three"));
        // The image view closes the screen; a restart with the same intent then checks that back
        // closes it too.
        detail.imageView.performClick();
        assertTrue(detail.isFinishing());
        BookDetailActivity again = Flow.start(BookDetailActivity.class, detail.getIntent()).get();
        again.onBackPressed();
        assertTrue(again.isFinishing());

        // A row's row_button removes it, so two rows remain and the save keeps Second but not
        // First.
        row(subjective.recyclerView, 0).findViewById(R.id.row_button).performClick();
        await(() -> subjective.recyclerView.getAdapter().getItemCount() == 2);
        controller.pause();
        String saved = bookmarks.getSharedPreferences("BOOKMARKED", 0).getString("QUESTIONS", "");
        assertTrue(saved.contains("Second") && !saved.contains("First"));
    }

    private static void prefs(String file, String json) {
        // commit writes synchronously, so the data is in place before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putString("QUESTIONS", json).commit();
    }

    private static <T extends Fragment> T fragment(BookmarkActivity activity, Class<T> type) {
        // A one-slot array lets the lambda pass out the fragment it finds.
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view exists counts, since its rows are read next; if
                // several match, the last one wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
