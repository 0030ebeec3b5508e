package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.Toast;

/**
 * Flag 1 reports failure. Flag 0 and every other value download activity.pdfName.
 */
public final class PdfRunnable implements Runnable {

    public final PdfActivity activity;

    public PdfRunnable(PdfActivity host, int flag) {
        this.flag = flag;
        this.activity = host;
    }

    public final int flag;

    /*
    It is responsible for handling two main tasks:
    initiating a PDF download and
    displaying a failure message.
    The appropriate action is determined by a flag variable.
     */
    @Override
    public final void run() {
        switch (flag) {
            case 0:
                activity.downloadPdf(activity.pdfName);
                break;
            case 1:
                int i = PdfActivity.defaultFlag;
                // Toast and view updates require that this runnable runs on the main thread.
                Toast.makeText(activity,"Failed",Toast.LENGTH_SHORT).show();
                activity.loader.dismiss();
                activity.retryButton.setVisibility(View.VISIBLE);
                break;
            default:
                activity.downloadPdf(activity.pdfName);
                break;
        }
    }
}
