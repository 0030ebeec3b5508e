/*
 * Handles clicks on main menu buttons, with the action code fixed per button at construction: 0
 * closes the activity, and any other value opens the store listing.
 */
package com.dravaro.class10th;

import android.view.View;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;

            default:
                activity.openStoreListing();
                break;
        }
    }
}
