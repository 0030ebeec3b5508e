/*
 * Runs the screens that load data from the stub server: objective subjects to chapters to a
 * question list with answer toggles, the subjective path into a paged question detail with sharing
 * and bookmarks, model papers downloaded to a file and reopened from it, the apps list, the
 * reported-error list and the error report form. Other tests stop the server, or serve replies of
 * the wrong shape or chunked and cut-short PDF bodies, and check that each screen listed in
 * SCREENS offers retry and recovers. Tests that take the server down call server() to bring it
 * back, because later tests reach the same server through Flow.
 */
package com.dravaro.class10th;

import static com.dravaro.class10th.Flow.await;
import static com.dravaro.class10th.Flow.home;
import static com.dravaro.class10th.Flow.next;
import static com.dravaro.class10th.Flow.row;
import static com.dravaro.class10th.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dravaro.class10th.model.AppModel;
import com.dravaro.class10th.sqlActivities.ChapterActivity;
import com.dravaro.class10th.sqlActivities.ErrorActivity;
import com.dravaro.class10th.sqlActivities.ErrorDetailActivity;
import com.dravaro.class10th.sqlActivities.ModelChapActivity;
import com.dravaro.class10th.sqlActivities.PdfActivity;
import com.dravaro.class10th.sqlActivities.SolveErrorActivity;
import com.google.android.material.navigation.NavigationView;
import com.dravaro.class10th.sqlActivities.QueDetailActivity;
import com.dravaro.class10th.sqlActivities.SubActivity;
import com.dravaro.class10th.sqlActivities.SubChapActivity;
import com.dravaro.class10th.sqlActivities.SubQueActivity;
import com.dravaro.class10th.sqlActivities.SubjectiveActivity;
import com.dravaro.class10th.sqlActivities.WebActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    @After
    public void closeScreens() {
        Flow.closeAll();
    }

    @BeforeClass
    public static void server() throws Exception {
        Flow.serverUp();
    }

    @Test
    public void objectiveSubjectsChaptersAndAnswerToggle() {
        MainActivity main = home();
        // The card with id canShare opens the objective subject list.
        main.findViewById(R.id.canShare).performClick();
        SubActivity subjects = next(main, SubActivity.class).get();
        assertEquals("Science", text(row(subjects.subjectGrid, 0), R.id.cardTitle));
        row(subjects.subjectGrid, 0).performClick();

        ChapterActivity chapters = next(subjects, ChapterActivity.class).get();
        assertEquals("Light", text(row(chapters.chapterList, 0), R.id.text));
        // Chapter rows are clicked only after the chapter adapter's adReady flag is set.
        await(() -> chapters.chapterAdapter.adReady);
        row(chapters.chapterList, 0).performClick();

        WebActivity web = next(chapters, WebActivity.class).get();
        assertEquals("Light", web.getSupportActionBar().getTitle());
        assertEquals(3, web.questionAdapter.getItemCount());
        Button answerButton = row(web.questionList, 0).findViewById(R.id.web_answer_button);
        // The answer starts INVISIBLE rather than GONE, so the row keeps the space it needs.
        assertEquals(View.INVISIBLE, row(web.questionList, 0).findViewById(R.id.web_answer_text).getVisibility());
        answerButton.performClick();
        // The row is looked up again on every poll, so the check follows whichever view is bound
        // to position 0 after the click.
        await(() -> row(web.questionList, 0).findViewById(R.id.web_answer_text).getVisibility() == View.VISIBLE);
        // While the answer shows, its button carries the close label; a second click hides the
        // answer again.
        assertEquals("बंद करें", text(row(web.questionList, 0), R.id.web_answer_button));
        row(web.questionList, 0).findViewById(R.id.web_answer_button).performClick();
        await(() -> row(web.questionList, 0).findViewById(R.id.web_answer_text).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void subjectiveQuestionsDetailShareAndBookmark() {
        MainActivity main = home();
        main.findViewById(R.id.subjective_card).performClick();
        SubjectiveActivity subjects = next(main, SubjectiveActivity.class).get();
        assertEquals("English", text(row(subjects.subjectGrid, 0), R.id.cardTitle));
        row(subjects.subjectGrid, 0).performClick();

        SubChapActivity chapters = next(subjects, SubChapActivity.class).get();
        assertEquals("Letter Writing", text(row(chapters.chapterList, 0), R.id.text));
        // Here the adapter's adPending flag is awaited, not adReady, before the click.
        await(() -> chapters.chapterAdapter.adPending);
        row(chapters.chapterList, 0).performClick();

        SubQueActivity questions = next(chapters, SubQueActivity.class).get();
        // SubQueActivity.questions is static and filled from the server, so the wait is on its
        // size rather than on a row.
        await(() -> SubQueActivity.questions.size() == 3);
        assertEquals("Total Questions : 3", questions.titleView.getText().toString());
        assertEquals("Chapter : Letter Writing", questions.chapterLabel.getText().toString());
        assertTrue(text(row(questions.questionList, 1), R.id.textView).startsWith("Q2. "));
        row(questions.questionList, 1).performClick();

        ActivityController<QueDetailActivity> controller = next(questions, QueDetailActivity.class);
        QueDetailActivity detail = controller.get();
        // Opening the second row must show page index 1, whose tab reads 2 OF 3 because tab labels
        // count from 1.
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals("2 OF 3", detail.tabLayout.getTabAt(1).getText().toString());
        boolean rendered = false;
        // The pager holds neighbouring pages as children too, so the loop accepts any child that
        // shows the question.
        for (int i = 0; i < detail.viewPager.getChildCount(); i++) {
            rendered |= text(detail.viewPager.getChildAt(i), R.id.page_question_text).trim().equals("What is a salutation?");
        }
        assertTrue(rendered);

        detail.fab.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Download App"));

        detail.bookmarkButton.performClick();
        controller.pause();
        // The bookmark is stored as JSON carrying the question's id, 2 for this second question,
        // and is read after pause.
        assertTrue(bookmarks(detail).contains("\"id\":\"2\""));
        controller.resume();
        assertEquals(R.drawable.bookmarked, shadowOf(detail.bookmarkButton.getDrawable()).getCreatedFromResId());
        detail.bookmarkButton.performClick();
        controller.pause();
        // Unbookmarking the only entry leaves [] in the BOOKMARKED preferences.
        assertEquals("[]", bookmarks(detail));
        controller.resume();

        // Back is pressed only after the detail reports initialized, and must then finish the
        // screen.
        await(() -> detail.initialized);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void modelPaperDownloadsThenOpensStoredCopy() {
        MainActivity main = home();
        main.findViewById(R.id.forOpening).performClick();
        ModelChapActivity papers = next(main, ModelChapActivity.class).get();
        assertEquals("Science Model Paper 2025", text(row(papers.recyclerView, 0), R.id.text));
        await(() -> papers.adapter.adPending);
        row(papers.recyclerView, 0).performClick();

        PdfActivity first = next(papers, PdfActivity.class).get();
        await(() -> first.pdfView.getVisibility() == View.VISIBLE);
        // A finished download shows 100 %, hides the progress bar and leaves a non-empty file
        // under the paper's name in app storage.
        assertEquals("100 %", first.percentText.getText().toString());
        assertEquals(View.GONE, first.progressBar.getVisibility());
        assertTrue(first.getFileStreamPath(first.pdfName).length() > 0);

        // The second screen gets the same extras, finds the stored file and shows the PDF at once,
        // with its loader dialog not showing.
        Intent again = new Intent(papers, PdfActivity.class).putExtras(first.getIntent());
        PdfActivity second = Flow.start(PdfActivity.class, again).get();
        assertEquals(View.VISIBLE, second.pdfView.getVisibility());
        assertFalse(second.loader.dialog.isShowing());
    }

    @Test
    public void pdfWithoutConnectionClosesAndRetryDownloadsAfterFailure() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("pdfName", "maths.pdf").putExtra("pdfUrl", ServerUrls.PAPERS + "maths_2025.pdf");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen must toast and finish before any download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PdfActivity offline = Flow.start(PdfActivity.class, intent).get();
        assertEquals("कृपया Internet चालू रखें!", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the server down, the download fails and retry appears with the
        // loader dialog closed.
        Flow.serverDown();
        PdfActivity pdf = Flow.start(PdfActivity.class, intent).get();
        await(() -> pdf.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(pdf.loader.dialog.isShowing());
        // server() restarts the shared stub server before the retry.
        server();
        pdf.retryButton.performClick();
        await(() -> pdf.pdfView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void appsListOpensTheAppsLink() {
        MainActivity main = home();
        main.findViewById(R.id.lowMaintenance).performClick();
        AppsActivity apps = next(main, AppsActivity.class).get();
        assertEquals("Quiz Pal", text(row(apps.appList, 0), R.id.text));
        assertEquals(View.GONE, apps.retryButton.getVisibility());
        row(apps.appList, 1).performClick();
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The second row's link, read through AppModel, must be the data of the view intent.
        assertEquals(((AppModel) apps.apps.get(1)).getLink(), view.getDataString());
    }

    @Test
    public void reportedErrorsOpenTheirDetail() {
        MainActivity main = home();
        // The navigation handler is called directly with the menu item, without opening the
        // drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_solved));
        SolveErrorActivity errors = next(main, SolveErrorActivity.class).get();
        View first = row(errors.recyclerView, 0);
        // Row titles are numbered from 1 and show the first error's image name.
        assertEquals("1. 1.jpg", text(first, R.id.row_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.row_button).getVisibility());
        first.performClick();
        ErrorDetailActivity detail = next(errors, ErrorDetailActivity.class).get();
        assertEquals(errors.errors.get(0).getDesc(), detail.descriptionView.getText().toString());
        // The detail's image URL is the error-image base joined with that file name.
        assertEquals(ServerUrls.ERROR_IMAGES + "1.jpg", detail.imageUrl);
    }

    @Test
    public void errorReportNeedsAScreenshotThenReachesTheErrorList() throws Exception {
        MainActivity main = home();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_error));
        ErrorActivity report = next(main, ErrorActivity.class).get();
        report.submitButton.performClick();
        // Submitting without a screenshot must stop at a toast.
        assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());

        report.screenshotView.performClick();
        // The pick intent is taken from the queue of activities started for a result, and the
        // result below is answered to it.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/screenshot/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The content resolver is made to serve a 4 by 4 PNG for the chosen URI, so the screen can
        // decode a bitmap from it.
        shadowOf(report.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertNotNull(report.bitmap);

        // nanoTime makes the description unique, so it can be told apart from reports sent in
        // earlier runs.
        String description = "Wrong answer " + System.nanoTime();
        // The match below uses the bare description, so the surrounding spaces must be gone by the
        // time the report is listed.
        report.descriptionInput.setText("  " + description + " ");
        report.submitButton.performClick();
        await(() -> "Error reported".equals(ShadowToast.getTextOfLatestToast()));

        SolveErrorActivity errors = Flow.start(SolveErrorActivity.class, null).get();
        await(() -> errors.errors.stream().anyMatch(e -> description.equals(e.getDesc())));
        // Row 0's holder is rebound to the last error, the one just reported, so its button can be
        // checked without scrolling; a new report must show no button, unlike the first row in
        // reportedErrorsOpenTheirDetail.
        RecyclerView.ViewHolder solvedRow = errors.recyclerView.getChildViewHolder(row(errors.recyclerView, 0));
        errors.errorAdapter.bindViewHolder(solvedRow, errors.errors.size() - 1);
        assertEquals(View.GONE, solvedRow.itemView.findViewById(R.id.row_button).getVisibility());
    }

    /**
     * Each row gives a screen class, its retry button id and its list id, used by both retry
     * tests.
     */
    private static final Object[][] SCREENS = {
                {SubActivity.class, R.id.sub_action_button, R.id.subject_grid},
                {SubjectiveActivity.class, R.id.subjective_action_button, R.id.subjective_subject_grid},
                {SubChapActivity.class, R.id.sub_chap_action_button, R.id.subjective_chapter_list},
                {SubQueActivity.class, R.id.sub_que_action_button, R.id.subjective_question_list},
                {WebActivity.class, R.id.web_action_button, R.id.web_list},
                {ChapterActivity.class, R.id.chapter_retry_button, R.id.chapter_list},
                {SolveErrorActivity.class, R.id.error_retry_button, R.id.error_chap_list},
                {ModelChapActivity.class, R.id.no_internet_retry, R.id.model_paper_list},
                {AppsActivity.class, R.id.retry_to_get_apps_4, R.id.all_apps_list}};

    @Test
    public void everyRetryButtonReloadsOnceTheServerIsBack() throws Exception {
        for (Object[] screen : SCREENS) {
            // The server goes down before each screen starts, so every screen meets a failed load
            // first.
            Flow.serverDown();
            View retry = awaitRetry(screen);
            server();
            retry.performClick();
            // The list is found through the retry button's root view, which belongs to the same
            // screen.
            View list = retry.getRootView().findViewById((Integer) screen[2]);
            await(() -> retry.getVisibility() == View.GONE);
            // Both list kinds are counted through their adapters: RecyclerView by getItemCount()
            // and AbsListView by getCount().
            int rows = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                    : ((AbsListView) list).getAdapter().getCount();
            assertTrue(screen[0] + " has rows", rows > 0);
        }
    }

    @Test
    public void aReplyOfTheWrongShapeOffersRetry() throws Exception {
        Flow.serverDown();
        // A plain server takes the stub server's port and answers every path with status 200 and
        // the two-byte body {}, so each screen gets a reply it cannot use.
        HttpServer wrong = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("class10th.server")).getPort()), 0);
        wrong.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("{}".getBytes());
            ex.close();
        });
        wrong.start();
        try {
            for (Object[] screen : SCREENS) {
                awaitRetry(screen);
            }
        } finally {
            // The stub server comes back even when a screen fails, so later tests still have it.
            wrong.stop(0);
            server();
        }
    }

    @Test
    public void aPdfWithoutLengthDownloadsAndABrokenOneLeavesNoFile() throws Exception {
        byte[] paper = Files.readAllBytes(Paths.get("stubs/server/data/files/papers/maths_2025.pdf"));
        // Port 0 lets the system pick a free loopback port; the thread below answers one request
        // per connection.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // A request line containing whole asks for the full body; any other request
                    // gets a cut-short one.
                    boolean whole = request.readLine().contains("whole");
                    // The header lines are read up to the blank line that ends them before
                    // replying.
                    while (!request.readLine().isEmpty()) {
                    }
                    OutputStream out = client.getOutputStream();
                    // The chunk size names the full length, e.g. 3e8 for a 1000-byte file, but the
                    // short reply then sends only 500 bytes and closes without the final 0 chunk,
                    // so the body ends mid-chunk.
                    out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n" + Integer.toHexString(paper.length) + "\r\n").getBytes());
                    out.write(paper, 0, whole ? paper.length : paper.length / 2);
                    out.write((whole ? "\r\n0\r\n\r\n" : "").getBytes());
                } catch (IOException e) {
                    // Closing the server socket makes accept() throw, which ends the thread.
                    return;
                }
            }
        }).start();
        String base = "http://localhost:" + socket.getLocalPort() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("pdfName", "chunked.pdf").putExtra("pdfUrl", base + "broken.pdf");
        PdfActivity pdf = Flow.start(PdfActivity.class, intent).get();
        await(() -> pdf.retryButton.getVisibility() == View.VISIBLE);
        // A failed download must leave no file under the paper's name.
        assertFalse(pdf.getFileStreamPath("chunked.pdf").exists());
        // The screen's pdfUrl field is switched so the retry fetches the whole body.
        pdf.pdfUrl = base + "whole.pdf";
        pdf.retryButton.performClick();
        await(() -> pdf.pdfView.getVisibility() == View.VISIBLE);
        // The stored file must hold every byte, although the reply never stated a length.
        assertEquals(paper.length, pdf.getFileStreamPath("chunked.pdf").length());
        socket.close();
    }

    /** Starts a screen of SCREENS and waits until its retry button shows with a toast. */
    private static View awaitRetry(Object[] screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0])
                .putExtra("id", "1").putExtra("subject", "English").putExtra("chapID", "1").putExtra("chapName", "Light");
        Activity activity = (Activity) Flow.start((Class<? extends Activity>) screen[0], intent).get();
        View retry = activity.findViewById((Integer) screen[1]);
        await(() -> retry.getVisibility() == View.VISIBLE);
        // A failed load must also leave a non-empty toast.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        return retry;
    }

    private static String bookmarks(QueDetailActivity activity) {
        // Bookmarks from the detail screen are kept under QUESTIONS in BOOKMARKED; when absent,
        // this returns the empty string.
        return activity.getSharedPreferences("BOOKMARKED", 0).getString("QUESTIONS", "");
    }
}
