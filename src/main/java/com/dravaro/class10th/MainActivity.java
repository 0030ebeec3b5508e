/*
 * Home screen that starts the ad SDK and sets up a toolbar with a navigation drawer, the home
 * fragment, night mode, a rate prompt and back-press handling. Night mode lives in the static
 * nightMode flag and in the "NIGHT" entry of the "GK_QUIZ_IN_HINDI" preferences: onCreate loads it
 * and the options menu flips both. Drawer items open the error and solved-error screens, and the
 * options menu also offers sharing the app.
 */
package com.dravaro.class10th;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.dravaro.class10th.fragments.HomeMenuFragment;
import com.dravaro.class10th.sqlActivities.ErrorActivity;
import com.dravaro.class10th.sqlActivities.SolveErrorActivity;
import com.unity3d.ads.UnityAds;

import hotchemi.android.rate.AppRate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    /**
     * Static flag mirroring the stored NIGHT preference; onCreate reloads it and the menu toggle
     * flips it.
     */
    public static boolean nightMode;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);
        // Uses the application context, which lasts as long as the process rather than this
        // screen.
        UnityAds.initialize(getApplicationContext(), getString(2131951617), new UnityInitListener());
        Toolbar toolbar = findViewById(2131362398);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(2131361997);
        NavigationView navigationView = findViewById(2131362182);

        // drawer toggle, synced with the current state of the start drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(2131362036, new HomeMenuFragment());
            ft.commit();
            // Marks the home item as checked in the drawer, to match the fragment just added.
            navigationView.setCheckedItem(R.id.bottom_home);
        }

        prefs = getSharedPreferences("GK_QUIZ_IN_HINDI", MODE_PRIVATE);
        // Re-read on every creation. The menu toggle writes the preference and updates this field,
        // as a toggle that changes no configuration recreates nothing.
        nightMode = prefs.getBoolean("NIGHT", false);

        // Only the switch to night is made here; when the flag is false, the default mode is left
        // as it is.
        if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        // rate dialog setup
        AppRate.with(this).setInstallDays(0).setLaunchTimes(3).setRemindInterval(2).setShowLaterButton(true)
                .setDebug(false).setOnClickButtonListener(new RateDialogListener()).monitor();

        // show the rate dialog once enough launches and days have passed
        AppRate.showRateDialogIfMeetsConditions(this);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689472, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2131362102:
                // Each branch sets the mode and stores the opposite of the current flag; the flag
                // itself is flipped after apply. Example: with nightMode false, the mode becomes
                // YES, NIGHT is stored as true, and nightMode ends true.
                if (nightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    editor = prefs.edit();
                    editor.putBoolean("NIGHT", false);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    editor = prefs.edit();
                    editor.putBoolean("NIGHT", true);
                }
                // apply writes in the background; the in-memory flag is updated right after, so
                // the next tap toggles back without rereading preferences.
                editor.apply();
                nightMode = !nightMode;
                break;
            case R.id.share_app:
                shareApp();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Any other item only closes the drawer.
        if (item.getItemId() == R.id.nav_error) {
            startActivity(new Intent(this, ErrorActivity.class));
        } else if (item.getItemId() == R.id.nav_solved) {
            startActivity(new Intent(this, SolveErrorActivity.class));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected.
        return true;
    }

    public final void openStoreListing() {
        // The store address is built from the runtime package name, so it follows the id the app
        // is installed under.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public final void shareApp() {
        Intent share = new Intent();
        String shareBody = "10th Objective" +
                "\nDownload Now\n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        share.setType("text/plain");
        // A chooser makes the user pick the target app each time instead of using a remembered
        // default.
        startActivity(Intent.createChooser(share, "Share Via"));
    }
}
