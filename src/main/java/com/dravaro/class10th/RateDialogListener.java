/*
 * Receives the index of the rate prompt's pressed button and only writes it to the debug log under
 * the tag RateDialog.
 */
package com.dravaro.class10th;

import android.util.Log;

import hotchemi.android.rate.OnClickButtonListener;

/** Logs which button of the rate prompt was pressed. */
public final class RateDialogListener implements OnClickButtonListener {
    @Override
    public void onClickButton(int which) {
        Log.d("RateDialog", Integer.toString(which));
    }
}
