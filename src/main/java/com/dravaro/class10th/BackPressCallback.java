/*
 * One back handler shared by four screens; the int mode picks the branch and the activity type it
 * is cast to. It is built enabled, so it takes every back press while it stays registered.
 */
package com.dravaro.class10th;

import android.app.AlertDialog;
import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.dravaro.class10th.sqlActivities.BookDetailActivity;
import com.dravaro.class10th.sqlActivities.BookDetailClickListener;
import com.dravaro.class10th.sqlActivities.QueDetailActivity;
import com.dravaro.class10th.sqlActivities.QueDetailClickListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Back-press handling by mode: 1 BookmarkActivity leaves as through its up button, 2 MainActivity
 * closes an open drawer or else asks before exiting, 3 BookDetailActivity and 4 QueDetailActivity
 * show the loaded ad and close.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public BackPressCallback(Activity activity, int mode) {
        // Passing true enables it at once; a disabled callback would let back fall through to the
        // default behaviour.
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        // The mode must match the activity passed in, or the cast throws ClassCastException; any
        // mode other than 1 to 3 is handled as QueDetailActivity.
        switch (mode) {
            case 1: {
                BookmarkActivity bookmarkActivity = (BookmarkActivity) activity;
                // The ad is shown only when ready, but finish runs in both cases right after the
                // show call.
                if (bookmarkActivity.adReady) {
                    UnityAds.show(bookmarkActivity, bookmarkActivity.getString(2131951616),
                            new UnityAdsShowOptions(), bookmarkActivity.adShowListener);
                }
                bookmarkActivity.finish();
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) activity;
                // An open drawer takes the press; only a press with the drawer closed reaches the
                // exit prompt.
                if (mainActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mainActivity.drawerLayout.closeDrawer(GravityCompat.START);
                    break;
                }
                AlertDialog dialog = new AlertDialog.Builder(mainActivity)
                        .setTitle("Exit")
                        .setMessage("Do you want to exit the app?")
                        .setPositiveButton("Exit", null)
                        .setNegativeButton("Rate Us", null)
                        .show();
                // The buttons exist only after show(), so they are fetched here; setting the click
                // listeners on the buttons themselves replaces the dialog's own handling, so the
                // dialog is not dismissed by a click.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MainMenuClickListener(mainActivity, 0));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new MainMenuClickListener(mainActivity, 1));
                break;
            }
            case 3:
                // Calls the detail screen's click listener directly with a null view, so the modes
                // used here must not read the view.
                new BookDetailClickListener((BookDetailActivity) activity, 1).onClick(null);
                break;
            default:
                new QueDetailClickListener((QueDetailActivity) activity, 2).onClick(null);
                break;
        }
    }
}
