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

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.E;
import androidx.fragment.app.x_2;

import com.google.android.material.navigation.NavigationView;
import com.dravaro.class10th.fragments.HomeMenuFragment;
import com.unity3d.ads.UnityAds;

import d.n_2;
import d.s_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Home screen with the navigation drawer, night-mode toggle, app sharing and the rate prompt.
 */
public class MainActivity extends n_2 implements K1.d_2 {

    public DrawerLayout drawerLayout;
    public static boolean nightMode;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);
        // Ads are initialised here with the application context. Other screens only load and show
        // ads.
        UnityAds.initialize(getApplicationContext(), getString(2131951617), new AdsInitListener());
        Toolbar toolbar = findViewById(2131362398);
        u(toolbar);
        drawerLayout = findViewById(2131361997);
        NavigationView navigationView = findViewById(2131362182);

        // drawer toggle, synced with the current state of the start drawer
        d.f_2 toggle = new d.f_2(this, drawerLayout, toolbar);
        drawerLayout.a(toggle);
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.f(8388611);
        // Sets the toggle icon to its fully open position when the start drawer is already open,
        // and to closed otherwise.
        if (startDrawer != null ? DrawerLayout.o(startDrawer) : false) {
            toggle.d(1.0F);
        } else {
            toggle.d(0.0F);
        }
        View drawerView = toggleDrawer.f(8388611);
        // Uses the open or the closed accessibility description to match the drawer's current
        // state.
        int description = (drawerView != null ? DrawerLayout.o(drawerView) : false) ? toggle.e : toggle.d;
        boolean warned = toggle.f;
        d.c_2 toggleDelegate = toggle.a;
        // The warning is logged at most once per toggle; the flag records that it was written.
        if (!warned && !toggleDelegate.u()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.g(toggle.c, description);

        navigationView.setNavigationItemSelectedListener(this);
        RateDialogListener rateListener = null;
        // Only on a fresh start. After recreation the fragment manager restores the home fragment
        // itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            E fm = k();
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
            ft.e(2131362036, new HomeMenuFragment(), null, 2);
            ft.d(false);
            navigationView.setCheckedItem(R.id.bottom_home);
        }

        // Same preferences file that QuestionsActivity uses for saved bookmarks, so the two
        // screens share these keys.
        prefs = getSharedPreferences("GK_QUIZ_IN_HINDI", MODE_PRIVATE);
        // Re-read on every creation. The menu toggle writes the preference but does not update
        // this field.
        nightMode = prefs.getBoolean("NIGHT", false);

        // Applied only when the saved value is true; otherwise the current mode is left unchanged.
        if (nightMode) {
            s_2.k(2);
        }

        // rate dialog setup
        if (f3.a_2.g == null) {
            synchronized (f3.a_2.class) {
                if (f3.a_2.g == null) {
                    f3.a_2.g = new f3.a_2(this);
                }
            }
        }
        f3.a_2 appRate = f3.a_2.g;
        // c is the number of days after install, d the launch count, and e the days after a remind
        // request, all needed before prompting. With f false these checks stay active.
        appRate.c = 0;
        appRate.d = 3;
        appRate.e = 2;
        H.i_2 dialogOptions = appRate.b;
        dialogOptions.j = true;
        appRate.f = false;
        RateDialogListener clickListener = new RateDialogListener();
        // Held only weakly, so when the dialog is built the reference may return null.
        dialogOptions.k = new WeakReference<>(clickListener);
        Context rateContext = appRate.a;
        // The install date is written only while it is still unset, so later launches keep the
        // first date.
        if (com.bumptech.glide.c_2.z(rateContext).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = com.bumptech.glide.c_2.z(rateContext).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // Incremented on every onCreate, recreations included. With d = 3, the third creation is
        // the first one that can pass the count check.
        int launchTimes = com.bumptech.glide.c_2.z(rateContext).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = com.bumptech.glide.c_2.z(rateContext).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // show the rate dialog once enough launches and days have passed
        f3.a_2 rate = f3.a_2.g;
        // Any break skips the dialog. When f is true, all checks are bypassed and the dialog is
        // shown.
        showCheck: {
            if (!rate.f) {
                Context checkContext = rate.a;
                // Once the agree flag is false, the dialog is never offered again.
                if (!com.bumptech.glide.c_2.z(checkContext).getBoolean("android_rate_is_agree_show_dialog", true)
                        || com.bumptech.glide.c_2.z(checkContext).getInt("android_rate_launch_times", 0) < rate.d) {
                    break showCheck;
                }
                long installDate = checkContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_install_date", 0L);
                int daysUntilPrompt = rate.c;
                // 86400000 ms is one day. The product is computed in int; for example, 2 days
                // gives 172,800,000 ms, and values up to 24 days fit.
                if (new Date().getTime() - installDate < daysUntilPrompt * 86400000) {
                    break showCheck;
                }
                // Defaults to 0 when no remind time was stored, so the elapsed time is then large
                // and this check passes.
                long remindDate = checkContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_remind_interval", 0L);
                int remindInterval = rate.e;
                if (new Date().getTime() - remindDate < remindInterval * 86400000) {
                    break showCheck;
                }
            }
            f3.a_2 shownRate = f3.a_2.g;
            // Showing a dialog on a finishing activity can fail for lack of a valid window.
            if (!isFinishing()) {
                int sdk;
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        (sdk = Build.VERSION.SDK_INT) != 21 && sdk != 22 ? 0 : 2132017447);
                H.i_2 options = shownRate.b;
                builder.setMessage(getString(2131951821));
                builder.setTitle(getString(2131951824));
                // Not cancelable, so the dialog closes only through one of its buttons.
                builder.setCancelable(false);
                Reference listenerRef = (WeakReference) options.k;
                if (listenerRef != null) {
                    rateListener = (RateDialogListener) listenerRef.get();
                }
                builder.setPositiveButton(getString(2131951823), new f3.b(options, this, rateListener));
                // The neutral button appears only when this option is on; it is set true above.
                if (options.j) {
                    builder.setNeutralButton(getString(2131951820), new f3.c_2(this, rateListener, 0));
                }
                builder.setNegativeButton(getString(2131951822), new f3.c_2(this, rateListener, 1));
                builder.create().show();
            }
        }

        h().a(this, new x_2(this, 2));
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
                // Flips the mode and saves the opposite value.
                if (nightMode) {
                    s_2.k(1);
                    editor = prefs.edit();
                    editor.putBoolean("NIGHT", false);
                } else {
                    s_2.k(2);
                    editor = prefs.edit();
                    editor.putBoolean("NIGHT", true);
                }
                // apply() writes asynchronously; the new mode takes effect at once through the
                // call above.
                editor.apply();
                break;
            case R.id.share_app:
                shareApp();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens this app's store page, built from the package name.
     */
    public final void openStoreListing() {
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
        // A chooser lets the user pick the share target each time.
        startActivity(Intent.createChooser(share, "Share Via"));
    }
}
