package com.dravaro.class10th.sqlActivities;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

public final class PdfSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PdfActivity activity;

    public PdfSeekBarListener(PdfActivity host) {
        this.activity = host;
    }

    /*
    It calculates the seek bar position, displays the progress value on a status text view, and positions the text view based on the seek bar's location and thumb offset.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        int seekBarWidth = seekBar.getWidth();
        // Example: width 600, thumb offset 16 (tripled to 48), max 100, progress 50 gives
        // (600−48)·50/100 = 276, so X = seekBar X + 276 + 8.
        int thumbOffset = seekBar.getThumbOffset() * 3;
        int maxProgress = seekBar.getMax();
        // Multiplying before dividing keeps integer precision. getMax() must be non-zero.
        int offset = (seekBarWidth - thumbOffset) * progress / maxProgress;
        activity.statusText.setText(""+progress);
        activity.statusText.setX(seekBar.getX() + offset + seekBar.getThumbOffset() / 2);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    /*
    check if the progress is less than 100. If it is, it indicates that the download is not complete and displays a corresponding message to the user. It also makes the retry button visible.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Only the position at release is checked, and it is compared against a fixed 100.
        if (progress < 100) {
            Toast.makeText(activity,"Download is not complete",Toast.LENGTH_SHORT).show();
            activity.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
