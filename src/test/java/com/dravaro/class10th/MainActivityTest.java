/*
 * Checks the home screen under Robolectric: the six cards and their titles, the navigation drawer
 * and its items, the night-mode toggle saved in shared preferences and read back on the next
 * start, sharing, the rate prompt, the back button with its exit dialog, and the expandable info
 * text. Every test opens the screen through Flow.home(), and the @After method destroys whatever
 * was started. awaitDrawer() keeps drawing the window so drawer slides finish before their state
 * is read.
 */
package com.dravaro.class10th;

import static com.dravaro.class10th.Flow.await;
import static com.dravaro.class10th.Flow.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.dravaro.class10th.sqlActivities.ErrorActivity;
import com.dravaro.class10th.sqlActivities.SolveErrorActivity;
import com.google.android.material.navigation.NavigationView;

import hotchemi.android.rate.AppRate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        Flow.closeAll();
    }

    @Test
    public void homeShowsSixCardsAndObjectiveOpensCategories() {
        MainActivity activity = home();
        // cards and titles are parallel arrays, so titles[i] is the label expected on cards[i];
        // the second and fourth cards both read Objective.
        int[] cards = {R.id.subjective_card, R.id.available_in_hindi, R.id.customizable,
                R.id.canShare, R.id.lowMaintenance, R.id.forOpening};
        String[] titles = {"Subjective", "Objective", "Bookmarks", "Objective", "अन्य Apps", "Model Paper"};
        for (int i = 0; i < cards.length; i++) {
            TextView title = activity.findViewById(cards[i]).findViewById(R.id.text);
            assertEquals(titles[i], title.getText().toString());
        }
        // The card that the check above shows as Objective must open the category list.
        activity.findViewById(R.id.available_in_hindi).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void drawerOpensFromTheToggleAndItsItemsAct() {
        MainActivity activity = home();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is an ImageButton child of the toolbar, so clicking every ImageButton
        // opens it without relying on its child index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        awaitDrawer(activity, true);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction() runs the item as a tap would; each getNextStartedActivity()
        // consumes its intent, so the second check sees only the intent for the solved-error list.
        navigation.getMenu().performIdentifierAction(R.id.nav_error, 0);
        assertEquals(ErrorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.nav_solved, 0);
        assertEquals(SolveErrorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The drawer is opened directly so the home item can be checked to close it without
        // starting any screen; assertNull also relies on the two earlier intents having been
        // consumed.
        activity.drawerLayout.openDrawer(GravityCompat.START);
        awaitDrawer(activity, true);
        navigation.getMenu().performIdentifierAction(R.id.bottom_home, 0);
        awaitDrawer(activity, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nightModeIsSavedAndReadAgainOnTheNextStart() {
        MainActivity activity = home();
        // Turning night on must change the app-wide default night mode and store NIGHT as true
        // under GK_QUIZ_IN_HINDI.
        shadowOf(activity).clickMenuItem(R.id.night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(activity.getSharedPreferences("GK_QUIZ_IN_HINDI", 0).getBoolean("NIGHT", false));
        // A second home screen reads the stored flag back; with night on, its info text must have
        // a red channel above 0xC0, that is 192 of 255, a light colour.
        MainActivity next = home();
        assertTrue(MainActivity.nightMode);
        assertTrue(Color.red(((TextView) next.findViewById(R.id.infoText)).getCurrentTextColor()) > 0xC0);
        shadowOf(next).clickMenuItem(R.id.night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(next.getSharedPreferences("GK_QUIZ_IN_HINDI", 0).getBoolean("NIGHT", true));
        // A third start after turning night off must show dark info text, with red below 0x40,
        // that is 64.
        assertTrue(Color.red(((TextView) home().findViewById(R.id.infoText)).getCurrentTextColor()) < 0x40);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightToggleTurnsBackToLightWhenTheSystemIsAlreadyDark() {
        // With the device already in night, two toggles must still end in light mode with NIGHT
        // stored as false.
        MainActivity activity = home();
        shadowOf(activity).clickMenuItem(R.id.night_mode);
        shadowOf(activity).clickMenuItem(R.id.night_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(activity.getSharedPreferences("GK_QUIZ_IN_HINDI", 0).getBoolean("NIGHT", true));
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        MainActivity activity = home();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dravaro.class10th"));
    }

    @Test
    public void theRatePromptAppearsOnTheThirdStartAndNotBefore() {
        // The AppRate settings are cleared after this first start, so only the loop's starts count
        // toward the prompt.
        AppRate.with(home()).clearSettingsParam();
        for (int start = 1; start <= 3; start++) {
            // Resetting before each start means getLatestDialog() can only return a dialog from
            // that start: starts 1 and 2 must show none and start 3 must show one.
            ShadowDialog.reset();
            home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("start " + start, start == 3, dialog != null && dialog.isShowing());
        }
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksBeforeExit() {
        MainActivity activity = home();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        awaitDrawer(activity, true);
        // While the drawer is open, back only closes it and the screen stays.
        activity.onBackPressed();
        awaitDrawer(activity, false);
        assertFalse(activity.isFinishing());

        // With the drawer closed, back asks first: the negative button opens the store page and
        // keeps the screen, and only the positive button finishes it.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.dravaro.class10th"));
        assertFalse(activity.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The drawer slides only as the window draws, so this draws until it settles. */
    private static void awaitDrawer(MainActivity activity, boolean open) {
        // One canvas is made up front and reused for every draw pass.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        await(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            // Both checks must match, so the wait ends only when the drawer is fully open and
            // shown, or closed and out of view, not part way through a slide.
            return activity.drawerLayout.isDrawerOpen(GravityCompat.START) == open
                    && activity.drawerLayout.isDrawerVisible(GravityCompat.START) == open;
        });
    }

    @Test
    public void infoTextTogglesBetweenThreeLinesAndAll() {
        TextView info = home().findViewById(R.id.infoText);
        // The text starts limited to 3 lines; each click switches between that limit and
        // Integer.MAX_VALUE, which lifts it.
        assertEquals(3, info.getMaxLines());
        info.performClick();
        assertEquals(Integer.MAX_VALUE, info.getMaxLines());
        info.performClick();
        assertEquals(3, info.getMaxLines());
    }
}
