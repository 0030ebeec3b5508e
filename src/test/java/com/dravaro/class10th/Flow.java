/*
 * Gathers helpers that screen tests share: one stub server kept in a static field, a wait that
 * polls a condition while advancing the main looper, and a list of started screens that closeAll()
 * destroys after each test. next() and row() build on await(), so every wait shares its 15 second
 * limit. Screens must be opened through start() for closeAll() to reach them.
 */
package com.dravaro.class10th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Test helpers: the stub server, waiting on the main looper, and moving between screens. */
public final class Flow {
    /**
     * Shared by all test classes in the run; null means down, so a repeated serverUp() or
     * serverDown() does nothing.
     */
    private static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the stub server on the port of the class10th.server setting unless it is up. */
    public static void serverUp() throws IOException {
        if (server == null) {
            // Only the port part of the URI in the setting is used.
            server = StubServer.start(URI.create(System.getProperty("class10th.server")).getPort());
        }
    }

    public static void serverDown() {
        if (server != null) {
            server.stop();
            // Clearing the field lets a later serverUp() start a new server, which is how tests
            // bring it back after taking it down.
            server = null;
        }
    }

    /** Runs the main looper, and its clock, until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) {
        // The limit is wall-clock time, while each pass moves the looper's own clock 50 ms, so
        // delayed posts run much sooner than they would in real time.
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before any idling, so one that already holds returns at once
        // without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real pause gives network and other background threads time to progress
                // between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity home() {
        return start(MainActivity.class, null).get();
    }

    /** Starts a screen; closeAll() destroys it at the end of the test. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Destroys the screens that the test started, so none outlives it. */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.close();
        }
        started.clear();
    }

    /** Waits for the activity to start the next screen, checks its class and starts it. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity() consumes the intent it returns, so the lambda keeps it in this
        // one-slot array; a second call would give a later intent or null.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return start(type, intent[0]);
    }

    /** The row at position of a list or grid, once it is laid out. */
    public static View row(View list, int position) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
            return recycler.findViewHolderForAdapterPosition(position).itemView;
        }
        // Children are counted from the first visible row, so position equals the adapter position
        // only while the list is at its top.
        AbsListView grid = (AbsListView) list;
        await(() -> grid.getChildCount() > position);
        return grid.getChildAt(position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
