/*
 * Handles ErrorActivity's two buttons, chosen by the flag. The pick button hands an intent to the
 * activity's result launcher, whose result reaches ImagePickResultListener and fills bitmap and
 * imagePath. The submit button then queues an ErrorReportRequest through Volley, carrying those
 * stored values and the typed description.
 */
package com.dravaro.class10th.sqlActivities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import listeners.DataEventListener;

import com.dravaro.class10th.Network;
import com.dravaro.class10th.ServerUrls;

public final class ErrorClickListener implements View.OnClickListener {

    public final ErrorActivity activity;
    public ErrorClickListener(ErrorActivity host, int flag) {
        this.flag = flag;
        this.activity = host;
    }
    public final int flag;

    /*
    Flag 0 opens the image picker; any other flag uploads the selected image
    together with the entered description as an error report.
     */
    @Override
    public final void onClick(View view) {
        switch (flag) {
            case 0:
                int i = ErrorActivity.defaultFlag;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // The picker's reply arrives asynchronously through pickImageLauncher, not as a
                // return value here.
                activity.pickImageLauncher.launch(intent);
                break;
            default:
                // The guard checks bitmap, while the request body later reads imagePath, which
                // ImagePickResultListener fills from the bitmap in a separate step.
                if (activity.bitmap == null) {
                    Toast.makeText(activity,"Please select an image", Toast.LENGTH_LONG).show();
                } else {
                    activity.loader.show();
                    // trim() strips leading and trailing whitespace, so a description of only
                    // spaces is sent as an empty string.
                    String description = activity.descriptionInput.getText().toString().trim();
                    String errorUrl = ServerUrls.ERROR_REPORT;
                    // Failures reach ImagePickResultListener.onFailure(), which shows a toast and
                    // calls loader.dismiss().
                    DataEventListener responseListener = new DataEventListener(activity, 28);
                    ImagePickResultListener errorListener = new ImagePickResultListener(activity);
                    ErrorReportRequest errorReportRequest = new ErrorReportRequest(activity, errorUrl, responseListener, errorListener, description);
                    // Queuing returns at once. Nothing here blocks a second tap, which would queue
                    // another upload.
                    Network.requestQueue(activity).add(errorReportRequest);
                }
                break;
        }
    }
}
