/*
 * Drives the transition framework on a real view tree under Robolectric, with frames paused so the
 * test moves the clock in 10 ms steps and every animation frame runs. showScreen builds a root
 * FrameLayout with two 100 by 100 children. The tests call
 * TransitionManager.beginDelayedTransition, change the tree, and then check views and the
 * manager's running and pending collections as time passes. recorder listeners write start and end
 * callbacks into events. Other tests check how a TransitionSet hands settings, start delays and
 * its parent link to its children, and how TransitionValues compare.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import motion.PathMotion;
import valuemaps.TransitionValuesMaps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty each time and holds
     * the recorder callbacks in the order they fire.
     */
    private final List<String> events = new ArrayList<>();

    private FrameLayout root;
    private View gone;
    private View moved;

    private void showScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        gone = new View(activity);
        moved = new View(activity);
        root.addView(gone, new FrameLayout.LayoutParams(100, 100));
        root.addView(moved, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        // A 0 ms idle runs the pending layout and setup tasks before frames are paused, so the
        // starting bounds are already laid out.
        idle(0);
        ShadowChoreographer.setPaused(true); // frames come as the test moves the clock

    }

    /** Moves the clock frame by frame, so animations see each frame. */
    private static void idle(long ms) {
        // The clock moves in steps of at most 10 ms. For example, idle(25) idles 10, 10 and then 5
        // ms, and idle(20) idles 10, 10 and then 0. idle(0) runs one 0 ms step, which only runs
        // pending tasks.
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    /**
     * The adapter lets the recorder log just start and end, each tagged with the given name.
     */
    private TransitionListener recorder(String name) {
        return new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                events.add(name + " start");
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                events.add(name + " end");
            }
        };
    }

    @Test
    public void defaultTransitionFadesOutMovesThenFadesInOnAClone() {
        showScreen();
        Object keep = TransitionManager.getRunningTransitions(); // held weakly by the manager
        // Passing null asks the manager for its default transition.
        TransitionManager.beginDelayedTransition(root, null);
        TransitionManager.beginDelayedTransition(root, new FadeTransition(1)); // ignored while pending
        View added = new View(root.getContext());
        gone.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).leftMargin = 200;
        moved.requestLayout();
        root.addView(added, new FrameLayout.LayoutParams(50, 50));
        idle(20); // the next frame plays the transition

        ArrayList<Transition> running = TransitionManager.getRunningTransitions().get(root);
        assertEquals(1, running.size());
        TransitionSet played = (TransitionSet) running.get(0);
        // The manager plays a copy, not the default object itself, and the default keeps no
        // listeners, so later runs start from the same default.
        assertNotSame(TransitionManager.defaultTransition, played);
        assertTrue(TransitionManager.defaultTransition.listeners.isEmpty());
        // Once it is played, the root is no longer pending, so a later beginDelayedTransition on
        // it is taken up rather than ignored.
        assertFalse(TransitionManager.pendingTransitions.contains(root));
        // Fading out first: the gone view shows until it has faded, the others wait.
        idle(150);
        assertEquals(View.VISIBLE, gone.getVisibility());
        assertTrue(gone.getAlpha() > 0f && gone.getAlpha() < 1f);
        assertEquals(0, moved.getLeft());
        assertEquals(0f, added.getAlpha(), 0f);
        // Then the bounds change, then the fade in.
        idle(300);
        // After about 470 ms the fade out has finished, so the view finally takes its GONE state,
        // and the bounds change is partway through.
        assertEquals(View.GONE, gone.getVisibility());
        assertTrue(moved.getLeft() > 0 && moved.getLeft() < 200);
        idle(300);
        assertEquals(200, moved.getLeft());
        assertTrue(added.getAlpha() > 0f && added.getAlpha() < 1f);
        idle(400);
        assertEquals(1f, added.getAlpha(), 0f);
        // running is the same list the manager holds, so its emptying shows the finished
        // transition removed itself.
        assertTrue(running.isEmpty());

        // A detached root gets nothing; a new transition on a root cancels the running one.
        TransitionManager.beginDelayedTransition(new FrameLayout(root.getContext()), null);
        // The new root is not attached to a window, so it is not even queued as pending.
        assertTrue(TransitionManager.pendingTransitions.isEmpty());
        TransitionManager.beginDelayedTransition(root, null);
        gone.setVisibility(View.VISIBLE);
        idle(100);
        // This is the transition started for the visibility change above, still running after 100
        // ms.
        Transition first = running.get(0);
        first.addListener(recorder("first"));
        TransitionManager.beginDelayedTransition(root, new BoundsTransition());
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).leftMargin = 0;
        moved.requestLayout();
        idle(20);
        // Only the end is logged because the listener was added after the start. The new
        // transition on the same root ended the running one.
        assertEquals(List.of("first end"), events);
        assertTrue(running.size() == 1 && running.get(0) instanceof BoundsTransition);
        idle(400);
        assertEquals(0, moved.getLeft());
        assertTrue(running.isEmpty());
        // keep holds the map strongly, so the manager still hands back the same map object after
        // both runs.
        assertSame(keep, TransitionManager.getRunningTransitions());
    }

    @Test
    public void setPlaysChildrenTogetherAndEndsWithTheLastChild() {
        showScreen();
        TransitionSet set = new TransitionSet();
        Transition fade = new FadeTransition(2);
        // The fade gets 100 ms and the bounds change gets 400 ms. Played together, the set ends
        // only with the longer child, at about 400 ms.
        fade.setDuration(100);
        set.addTransition(fade);
        set.addTransition(new BoundsTransition());
        set.transitions.get(1).setDuration(400);
        set.addListener(recorder("set"));
        TransitionManager.beginDelayedTransition(root, set);
        gone.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).topMargin = 40;
        moved.requestLayout();
        // At 200 ms the short fade is done, so the view is GONE, while the 400 ms bounds change is
        // only partway.
        idle(200);
        assertEquals(View.GONE, gone.getVisibility());
        assertTrue(moved.getTop() > 0 && moved.getTop() < 40);
        assertEquals(List.of("set start"), events);
        idle(300);
        assertEquals(40, moved.getTop());
        // The end event comes only once the bounds child finishes, about 500 ms after start with
        // both idles counted.
        assertEquals(List.of("set start", "set end"), events);
        assertTrue(set.listeners.size() == 1 && fade.listeners.isEmpty()); // the given set was not run

        TransitionSet empty = new TransitionSet();
        empty.addListener(recorder("empty"));
        // An empty set has no child to wait for, so start and end both fire during this call.
        empty.start();
        assertEquals(List.of("set start", "set end", "empty start", "empty end"), events);
    }

    @Test
    public void setHandsSettingsToChildrenAddsDelaysAndClonesDeeply() {
        TimeInterpolator interpolator = t -> t;
        PathMotion motion = new PathMotion() {
            @Override
            public android.graphics.Path getPath(float startX, float startY, float endX, float endY) {
                return new android.graphics.Path();
            }
        };
        EpicenterCallback epicenter = transition -> null;
        TransitionSet set = new TransitionSet();
        Transition first = new FadeTransition(1);
        set.addTransition(first);
        // These settings are made before later is added, yet the loop below finds them on later
        // too, so addTransition copies the set's current settings onto each new child.
        set.setDuration(250);
        set.setInterpolator(interpolator);
        set.setPropagated();
        set.setPathMotion(motion);
        set.setEpicenterCallback(epicenter);
        Transition later = new BoundsTransition();
        later.setStartDelay(10);
        set.addTransition(later);
        for (Transition child : set.transitions) {
            assertSame(set, child.parent);
            assertEquals(250, child.duration);
            assertSame(interpolator, child.interpolator);
            assertTrue(child.propagated);
            assertSame(motion, child.pathMotion);
            assertSame(epicenter, child.epicenterCallback);
        }

        // The clone copies children as well. The copied child points to the copy as its parent,
        // and the original child keeps the original set.
        TransitionSet copy = (TransitionSet) set.clone();
        assertNotSame(first, copy.transitions.get(0));
        assertSame(copy, copy.transitions.get(0).parent);
        assertSame(set, first.parent);

        set.setStartDelay(50);
        // playTogether is in effect here, so each child's delay gains the set's 50 ms: first goes
        // from 0 to 50 and later from 10 to 60.
        set.createAnimators(null, new TransitionValuesMaps(), new TransitionValuesMaps(), new ArrayList(), new ArrayList());
        assertEquals(50, first.startDelay);
        assertEquals(60, later.startDelay);
        // The copy was made before the 50 ms delay was set on set, so its second child still has
        // its own 10 ms.
        copy.playTogether = false;
        copy.setStartDelay(50);
        copy.createAnimators(null, new TransitionValuesMaps(), new TransitionValuesMaps(), new ArrayList(), new ArrayList());
        assertEquals(50, copy.transitions.get(0).startDelay);
        assertEquals(10, copy.transitions.get(1).startDelay); // in sequence only the first child waits
    }

    @Test
    public void valuesCompareByViewAndValues() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        TransitionValues a = new TransitionValues(view);
        TransitionValues b = new TransitionValues(view);
        a.values.put("k", 1);
        b.values.put("k", 1);
        b.targetedTransitions.add(new BoundsTransition());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.values.put("k", 2);
        assertNotEquals(a, b);
        TransitionValues other = new TransitionValues(new View(view.getContext()));
        other.values.put("k", 1);
        assertNotEquals(a, other);
    }
}
