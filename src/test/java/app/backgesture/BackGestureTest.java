/*
 * Robolectric tests for the back-gesture helpers in this package. Host stands in for a window: a
 * child that asks for a dispatcher gets the Host itself, whose map records each registered
 * callback with its priority. Events turns every callback into a string, so a whole sequence can
 * be compared at once. The tests cover registering once and by priority, forwarding gesture events
 * only while registered, the wrapper's three target kinds, and the shrink and slide animations on
 * a view laid out at 400 by 800, with animators run by idling the main looper.
 */
package app.backgesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackEventCompat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BackGestureTest {

    /** A caller's window: hands its children a dispatcher that records the registrations. */
    static final class Host extends FrameLayout implements OnBackInvokedDispatcher {
        /**
         * LinkedHashMap keeps registration order; registering the same callback again replaces its
         * priority instead of adding an entry.
         */
        final Map<OnBackInvokedCallback, Integer> callbacks = new LinkedHashMap<>();

        Host(Context context) {
            super(context);
        }

        @Override
        public OnBackInvokedDispatcher findOnBackInvokedDispatcherForChild(View child, View requester) {
            return this;
        }

        @Override
        public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
            callbacks.put(callback, priority);
        }

        @Override
        public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            callbacks.remove(callback);
        }
    }

    /** A caller's BackCallback that records what reaches it. */
    static final class Events implements BackCallback {
        /**
         * Start is recorded by swipe edge number and progress by value, so the strings show
         * exactly which events reached the caller.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onProgressed(BackEventCompat backEvent) {
            seen.add("progress " + backEvent.getProgress());
        }

        @Override
        public void onStarted(BackEventCompat backEvent) {
            seen.add("start " + backEvent.getSwipeEdge());
        }

        @Override
        public void onInvoked() {
            seen.add("invoke");
        }

        @Override
        public void onCancelled() {
            seen.add("cancel");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A view added to a Host can reach a dispatcher, unlike the parentless view used below for the
     * detached case.
     */
    private View child(Host host) {
        View view = new View(context);
        host.addView(view);
        return view;
    }

    @Test
    public void helperRegistersOnceByPriorityForwardsBackAndUnregisters() {
        Host host = new Host(context);
        View view = child(host);
        Events events = new Events();
        BackCallbackHelper helper = new BackCallbackHelper();
        helper.register(events, view, false);
        OnBackInvokedCallback registered = helper.registeredCallback;
        // A second register while one is held is ignored: the map keeps a single entry, still at
        // PRIORITY_DEFAULT from the first call with false.
        helper.register(new Events(), view, true);
        assertEquals(1, host.callbacks.size());
        assertEquals(OnBackInvokedDispatcher.PRIORITY_DEFAULT, (int) host.callbacks.get(registered));
        // Invoking the registered callback reaches only the first Events, not the one from the
        // ignored call.
        registered.onBackInvoked();
        assertEquals(List.of("invoke"), events.seen);
        helper.unregister(view);
        assertTrue(host.callbacks.isEmpty());
        assertNull(helper.registeredCallback);
        // After unregistering, a register with true is accepted again, this time at
        // PRIORITY_OVERLAY.
        helper.register(events, view, true);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (int) host.callbacks.get(helper.registeredCallback));

        BackCallbackHelper detached = new BackCallbackHelper();
        // This view has no parent, so no dispatcher is found and no callback is kept.
        detached.register(events, new View(context), false);
        assertNull(detached.registeredCallback);
    }

    @Test
    public void animatedHelperForwardsGestureEventsOnlyWhileRegistered() {
        Host host = new Host(context);
        View view = child(host);
        Events events = new Events();
        AnimatedBackHelper helper = new AnimatedBackHelper();
        helper.register(events, view, false);
        OnBackAnimationCallback callback = (OnBackAnimationCallback) helper.registeredCallback;
        // EDGE_RIGHT is 1, which gives the expected string start 1.
        callback.onBackStarted(new BackEvent(0, 0, 0, BackEvent.EDGE_RIGHT));
        callback.onBackProgressed(new BackEvent(0, 0, 0.5f, BackEvent.EDGE_RIGHT));
        callback.onBackCancelled();
        // After unregister, start, progress and cancel are no longer forwarded, but onBackInvoked
        // still reaches Events, which gives the final invoke.
        helper.unregister(view);
        callback.onBackStarted(new BackEvent(0, 0, 0, BackEvent.EDGE_LEFT));
        callback.onBackProgressed(new BackEvent(0, 0, 0.7f, BackEvent.EDGE_LEFT));
        callback.onBackCancelled();
        callback.onBackInvoked();
        assertEquals(List.of("start 1", "progress 0.5", "cancel", "invoke"), events.seen);
    }

    @Test
    public void wrapperCallsEachKindOfTargetAndRegistrarUsesOverlayPriority() {
        Events events = new Events();
        List<String> calls = new ArrayList<>();
        // Mode 0 calls a BackCallback's onInvoked, mode 1 a NoArgAction and mode 2 an
        // ActivityDelegate; the casts on the lambdas choose which constructor is used.
        new BackInvokedCallbackWrapper(events, 0).onBackInvoked();
        new BackInvokedCallbackWrapper((lambdas.NoArgAction) () -> calls.add("action"), 1).onBackInvoked();
        new BackInvokedCallbackWrapper((delegate.ActivityDelegate) () -> calls.add("delegate"), 2).onBackInvoked();
        assertEquals(List.of("invoke"), events.seen);
        assertEquals(List.of("action", "delegate"), calls);

        Host host = new Host(context);
        BackInvokedCallbackWrapper wrapper = new BackInvokedCallbackWrapper(events, 0);
        // The registrar takes the dispatcher itself and registers the wrapper at overlay priority.
        BackCallbackRegistrar.registerCallback(host, wrapper);
        assertEquals(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (int) host.callbacks.get(wrapper));
    }

    @Test
    public void shrinkScalesByTheInsetsAndResetsToFullSize() {
        Host host = new Host(context);
        View unmeasured = child(host);
        // The unmeasured view has width 0, and full progress still leaves scaleX at 1.
        new ShrinkBackHelper(unmeasured).updateProgress(1);
        assertEquals(1f, unmeasured.getScaleX(), 0);

        View view = child(host);
        view.layout(0, 0, 400, 800);
        ShrinkBackHelper helper = new ShrinkBackHelper(view);
        helper.updateProgress(1);
        // At full progress each axis shrinks by its maximum inset over its size, so scaleX is 1 -
        // maxInsetX/400 and scaleY is 1 - maxInsetY/800, pivoted at the bottom edge, y = 800.
        assertEquals(1 - helper.maxInsetX / 400, view.getScaleX(), 1e-4);
        assertEquals(1 - helper.maxInsetY / 800, view.getScaleY(), 1e-4);
        assertEquals(800f, view.getPivotY(), 0);
        assertTrue(helper.maxInsetX > 0 && view.getScaleX() < 1);

        // One second of idle main looper runs the reset animator to its end, back to scale 1 on
        // both axes.
        helper.createResetAnimator().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, view.getScaleX(), 0);
        assertEquals(1f, view.getScaleY(), 0);
    }

    @Test
    public void slideScalesTowardsItsEdgeSlidesOutAndIsResetAtTheEnd() {
        Host host = new Host(context);
        FrameLayout sheet = new FrameLayout(context);
        host.addView(sheet, new FrameLayout.LayoutParams(400, 800));
        sheet.layout(0, 0, 400, 800);
        SlideBackHelper helper = new SlideBackHelper(sheet);

        // Left swipe edge with left gravity puts the pivot at x = 0 and makes scaleX 1 +
        // rightShift/400, so the sheet grows; a right swipe edge shrinks it to 1 - leftShift/400.
        helper.updateBackProgress2(1, true, Gravity.LEFT);
        assertEquals(0f, sheet.getPivotX(), 0);
        assertEquals(1 + helper.rightShift / 400, sheet.getScaleX(), 1e-4);
        helper.updateBackProgress2(1, false, Gravity.LEFT);
        assertEquals(1 - helper.leftShift / 400, sheet.getScaleX(), 1e-4);

        // Taken before animating: the width at the current scale, so the end value moves the sheet
        // fully past its left side, that is -(400 - leftShift).
        float expected = -(400 * sheet.getScaleX());
        List<Float> positions = new ArrayList<>();
        boolean[] ended = new boolean[1];
        // The end listener and the update listener are passed in; the last animated value must
        // equal expected.
        helper.animateBackEnd(new BackEventCompat(new BackEvent(0, 0, 1, BackEvent.EDGE_LEFT)), Gravity.LEFT,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ended[0] = true;
                    }
                }, animation -> positions.add((Float) animation.getAnimatedValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ended[0]);
        assertEquals(expected, positions.get(positions.size() - 1), 1e-3);
        // Once the animation has ended, the translation is back at 0 and the scale at 1.
        assertEquals(0f, sheet.getTranslationX(), 0);
        assertEquals(1f, sheet.getScaleX(), 0);

        ShadowLog.clear();
        // With no backProgress, cancelProgress only writes one log line under the tag
        // MaterialBackHelper.
        helper.cancelProgress();
        assertEquals(1, ShadowLog.getLogsForTag("MaterialBackHelper").size());
        helper.updateBackProgress2(1, true, Gravity.LEFT);
        // With backProgress set and the sheet scaled, cancel animates the scale back to 1 and
        // clears backProgress.
        helper.backProgress = new BackEventCompat(new BackEvent(0, 0, 1, BackEvent.EDGE_LEFT));
        helper.cancelProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, sheet.getScaleX(), 0);
        assertNull(helper.backProgress);
    }
}
