/*
 * Shows a PDF named by the intent extra "pdfName", downloading it from "pdfUrl" into app-private
 * storage under that same name the first time. If a cached copy exists and is not empty, onCreate
 * opens it at once. Otherwise, when online, it shows the loader, tints the seek bar and runs
 * downloadPdf on a new single-thread executor; when offline, it shows a short toast and finishes.
 * downloadPdf streams the file, posts percent updates to the UI thread and then calls showPdf
 * there. On failure it deletes the partial file and shows the retry button, which starts another
 * download.
 */
package com.dravaro.class10th.sqlActivities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dravaro.class10th.Network;
import com.dravaro.class10th.MainActivity;
import com.dravaro.class10th.R;

import dialogs.LoadingDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Executors;

public class PdfActivity extends AppCompatActivity {

    public LoadingDialog loader;
    public String pdfName, pdfUrl;
    public PDFView pdfView;
    public Button retryButton;
    public SeekBar progressBar;
    public TextView statusText, percentText;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        Bundle extra = getIntent().getExtras();
        pdfName = extra.getString("pdfName");
        pdfUrl = extra.getString("pdfUrl");
        pdfView = findViewById(R.id.your_pdf_view);
        progressBar = findViewById(R.id.pdf_progress);
        statusText = findViewById(R.id.txt);
        percentText = findViewById(R.id.percent_txt);
        retryButton = findViewById(R.id.no_internet_retry);
        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        toolbar.setTitle(pdfName);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        loader = new LoadingDialog(this);
        // getFileStreamPath and openFileOutput resolve to the same app-private files directory, so
        // the file that downloadPdf writes is the one checked here.
        File file = getFileStreamPath(pdfName);
        // Open the cached copy if there is one, else download it
        if (file.exists() && file.length() > 0) {
            showPdf(pdfName);
        } else if (Network.isConnected(this)) {
            loader.show();
            setupProgressBar();
            // The download runs off the main thread because network I/O on the UI thread throws
            // NetworkOnMainThreadException. Each call creates its own executor.
            Executors.newSingleThreadExecutor().execute(() -> downloadPdf(pdfName));
        } else {
            Toast.makeText(PdfActivity.this, "कृपया Internet चालू रखें!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Retry does not check connectivity again or reshow the loader. It only starts another
        // download, which makes the progress views visible itself.
        retryButton.setOnClickListener(v -> Executors.newSingleThreadExecutor().execute(() -> downloadPdf(pdfName)));
    }

    public final void downloadPdf(String fileName) {
        // downloadPdf runs on a worker thread, so every view change is posted to the UI thread
        // with runOnUiThread.
        runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        runOnUiThread(() -> statusText.setVisibility(View.VISIBLE));
        runOnUiThread(() -> percentText.setVisibility(View.VISIBLE));
        runOnUiThread(() -> pdfView.setVisibility(View.GONE));
        try {
            // MODE_PRIVATE replaces any earlier file of the same name, so a retry starts writing
            // from zero bytes.
            FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
            URL url = new URL(pdfUrl);
            URLConnection connection = url.openConnection();
            // The content length reported by the server is the divisor for the percentage; a
            // server that reports none (-1) or 0 leaves it at 0.
            int totalBytes = connection.getContentLength();
            // The body is read through url.openStream, which uses a separate connection from the
            // one that supplied totalBytes.
            InputStream is = new BufferedInputStream(url.openStream());

            byte[] data = new byte[8192];
            long total = 0;

            int count;
            while ((count = is.read(data)) != -1) {
                total += count;
                // For example, totalBytes 200000 and total 50000 give 50000*100/200000 = 25.
                // Because total is a long, total*100 does not overflow int for large files.
                int pr = totalBytes > 0 ? (int) ((total * 100) / totalBytes) : 0;
                // pr is a new effectively final local on each pass, which is what lets this lambda
                // capture it.
                runOnUiThread(() -> {
                    progressBar.setProgress(pr);
                    percentText.setText(pr + (" %"));
                });
                fos.write(data, 0, count);
            }

            // The file is flushed and closed before showPdf is posted, so the viewer opens a
            // complete file.
            fos.flush();
            fos.close();
            is.close();
            runOnUiThread(() -> showPdf(fileName));
        } catch (Exception e) {
            // On any failure the partial file is removed, the loader is dismissed and the retry
            // button appears.
            try {
                e.printStackTrace();
                deleteFile(fileName);
                runOnUiThread(() -> {
                    loader.dismiss();
                    retryButton.setVisibility(View.VISIBLE);
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void setupProgressBar() {
        // The same red tints both the progress track and the thumb. SRC_IN keeps each drawable's
        // shape and replaces its color.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.red_normal), PorterDuff.Mode.SRC_IN);
        progressBar.getThumb().setColorFilter(getResources().getColor(R.color.red_normal), PorterDuff.Mode.SRC_IN);
        // All three callbacks are empty, so dragging the thumb triggers nothing. The displayed
        // progress is set only by downloadPdf.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * This must run on the UI thread because it changes views. onCreate calls it directly, and
     * downloadPdf posts it with runOnUiThread.
     */
    public final void showPdf(String fileName) {
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        try {
            File file = getFileStreamPath(fileName);
            Log.e("file", "file" + file.getAbsolutePath());

            // Build the viewer configuration for the local file
            pdfView.fromFile(file).defaultPage(0).enableDoubletap(true).scrollHandle(new DefaultScrollHandle(this))
                    .enableSwipe(true).swipeHorizontal(false).enableAntialiasing(true).spacing(0)
                    .pageFitPolicy(FitPolicy.WIDTH).nightMode(MainActivity.nightMode).load();

            // The dialog is dismissed once load() has been called. The viewer opens at page 0,
            // scrolls vertically, fits pages to width with no spacing and takes night mode from
            // the static MainActivity.nightMode at that moment.
            loader.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow finishes this screen, and the event still falls through to
            // super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
