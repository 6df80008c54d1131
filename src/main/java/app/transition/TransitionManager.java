/*
 * Starts a delayed layout transition on a view hierarchy. beginDelayedTransition picks the given
 * transition, or the shared default when given null, and works on a clone of it. It then pauses
 * any transitions already recorded as running on the same root, captures start values on the
 * clone, and clears the root's current-scene tag. Finally it attaches a TransitionAttachListener
 * to the root. getRunningTransitions keeps a per-thread map from root to running transitions, and
 * pendingTransitions blocks a second begin on a root that is already waiting.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import com.dzboot.ovpn.R;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class TransitionManager {

    public static final ArrayList<ViewGroup> pendingTransitions;
    /**
     * Each thread gets its own map, held through a WeakReference, so the map can be reclaimed and
     * is then rebuilt empty on the next lookup.
     */
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;
    public static final DefaultTransition defaultTransition;

    /**
     * Returns this thread's map if it is still reachable; otherwise it stores a fresh empty map
     * for the thread and returns that, so the result is never null.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> runningRef = runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> map = null;
        if (runningRef != null) {
            map = runningRef.get();
            if (map != null) {
                return map;
            }
        }
        map = new ArrayMap<>();
        runningTransitions.set(new WeakReference<>(map));
        return map;
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // A root already in pendingTransitions is ignored, as is a root not attached to a window,
        // so in both cases the call does nothing.
        if (!pendingTransitions.contains(sceneRoot)) {
            if (ViewCompat.isAttachedToWindow(sceneRoot)) {
                pendingTransitions.add(sceneRoot);
                // A null transition falls back to the sequential default set built in the static
                // block.
                if (transition == null) {
                    transition = defaultTransition;
                }
                // All later steps use the clone, so the given transition, or the shared default,
                // is not handed to the listener.
                Transition transitionClone = transition.clone();
                // getOrDefault gives null when this thread has no entry for the root, which the
                // next check treats like an empty list.
                final ArrayList<Transition> runningTransitions = getRunningTransitions().getOrDefault(sceneRoot, null);
                if (runningTransitions != null && runningTransitions.size() > 0) {
                    for (Transition runningTransition : runningTransitions) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                if (transitionClone != null) {
                    transitionClone.captureValues(sceneRoot, true);
                }

                com.google.android.material.datepicker.f_2.u(sceneRoot.getTag(R.id.transition_current_scene));
                // The tag is read on the line above and then cleared, so the root no longer
                // records a current scene.
                sceneRoot.setTag(R.id.transition_current_scene, null);
                if (transitionClone != null) {
                    // One listener holds the clone and the root and is registered both for
                    // attach-state changes and for pre-draw callbacks on the root.
                    final TransitionAttachListener transitionAttachListener = new TransitionAttachListener();
                    transitionAttachListener.transition = transitionClone;
                    transitionAttachListener.sceneRoot = sceneRoot;
                    sceneRoot.addOnAttachStateChangeListener(transitionAttachListener);
                    sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
                }
            }
        }
    }

    static {
        // The default is a sequential set (playTogether false) that runs FadeTransition(2), then
        // BoundsTransition, then FadeTransition(1), one after another in that order.
        DefaultTransition transitionSet = new DefaultTransition();
        transitionSet.playTogether = false;
        transitionSet.addTransition(new FadeTransition(2));
        transitionSet.addTransition(new BoundsTransition());
        transitionSet.addTransition(new FadeTransition(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal<>();
        pendingTransitions = new ArrayList<>();
    }
}
