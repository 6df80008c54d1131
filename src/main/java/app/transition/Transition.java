/*
 * Captures values for the views under a scene root into start and end maps, pairs them by view,
 * and turns each pair into an animator. start() then runs these animators with the shared
 * duration, delay and interpolator. captureValues must run for the start side before the change
 * and for the end side after it; playTransition follows, and skips a transition that has a parent.
 * A count of open runs, raised by the transition and by each animator and lowered as each ends,
 * tells listeners when the whole run starts and ends.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import motion.PathMotion;
import valuemaps.TransitionValuesMaps;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Captures values of the views under a scene root before and after a change and animates between
 * them. Subclasses capture their values and make one animator per view in createAnimator.
 */
public abstract class Transition implements Cloneable {

    public TransitionSet parent;
    /**
     * -1 means unset: start() only applies a duration or delay of 0 or more, and toString prints
     * only set values.
     */
    public long duration = -1;
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public boolean propagated;
    public PathMotion pathMotion;
    public EpicenterCallback epicenterCallback;
    /**
     * An empty list accepts every view under the root.
     */
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    /**
     * createAnimators fills this list and start() empties it once the animators run.
     * currentAnimators holds the ones still running, which pause and cancel act on.
     */
    public ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Animator> currentAnimators = new ArrayList<>();
    // Started and not yet ended runs: the transition itself and each of its animators.
    public int instances;

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    public void captureAllValues(TransitionValues transitionValues) {
    }

    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    /** Records the values of every accepted view under the root, as start or as end values. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        TransitionValuesMaps maps = start ? startValues : endValues;
        // Clearing drops values from an earlier capture of the same side, so views gone since then
        // are not paired again.
        maps.viewValues.clear();
        captureHierarchy(sceneRoot, start, maps);
    }

    private void captureHierarchy(View view, boolean start, TransitionValuesMaps maps) {
        if (isValidTarget(view)) {
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            // Tagging the values with this transition lets createAnimators keep only values this
            // transition captured.
            values.targetedTransitions.add(this);
            captureAllValues(values);
            maps.viewValues.put(view, values);
        }
        // Children are visited even when the group itself is rejected, so a target deep in the
        // tree is still captured.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start, maps);
            }
        }
    }

    /** Pairs start and end values by view, then creates and starts the animators. */
    public void playTransition(ViewGroup sceneRoot) {
        if (parent != null) {
            return; // a set's children are run by their set
        }
        // Start views come first, then views found only in the end; e.g. view A in both and B only
        // in the end give the pairs (A start, A end) and (null, B end).
        LinkedHashSet<View> views = new LinkedHashSet<>(startValues.viewValues.keySet());
        views.addAll(endValues.viewValues.keySet());
        ArrayList<TransitionValues> startList = new ArrayList<>();
        ArrayList<TransitionValues> endList = new ArrayList<>();
        for (View view : views) {
            startList.add(startValues.viewValues.get(view));
            endList.add(endValues.viewValues.get(view));
        }
        createAnimators(sceneRoot, startValues, endValues, startList, endList);
        start();
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
        for (int i = 0; i < startValuesList.size(); i++) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            if (start != null && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            // A view with neither side kept gets no createAnimator call, and a null animator is
            // left out.
            if (start != null || end != null) {
                Animator animator = createAnimator(sceneRoot, start, end);
                if (animator != null) {
                    animators.add(animator);
                }
            }
        }
    }

    /** Runs the created animators with this transition's settings; ends when the last one ends. */
    public void start() {
        // Worked count with two animators: 1 here, 2 and 3 in the loop, back to 2 at the final
        // end(), then 0 when the second animator ends, which fires onTransitionEnd once. With no
        // animators the count goes 1 then 0 at once.
        notifyStart();
        for (final Animator animator : animators) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0) {
                // The delay adds to the animator's own: 100 with an animator delay of 50 gives
                // 150.
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentAnimators.remove(animation);
                    // Removing the listener keeps a reused animator from calling end() for this
                    // run a second time.
                    animation.removeListener(this);
                    end();
                }
            });
            notifyStart();
            currentAnimators.add(animator);
            animator.start();
        }
        animators.clear();
        end();
    }

    public void notifyStart() {
        if (instances++ == 0) {
            // Listeners are walked over a copy because a listener may remove itself while being
            // told, as SequentialListener does on end.
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionStart(this);
            }
        }
    }

    public void end() {
        if (--instances == 0) {
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void pause(View sceneRoot) {
        for (Animator animator : new ArrayList<>(currentAnimators)) {
            animator.pause();
        }
    }

    /** Cancelled animators end at once, and with the last one the transition ends. */
    public void cancel() {
        // A copy is walked because each cancel ends the animator, and its end listener removes it
        // from currentAnimators during the loop.
        for (Animator animator : new ArrayList<>(currentAnimators)) {
            animator.cancel();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPropagated() {
        propagated = true;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    public void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionListener listener) {
        listeners.remove(listener);
    }

    /** A copy with its own lists and no captured values, animators or runs. */
    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly, so parent, interpolator, path motion, epicenter
            // callback and the listener objects are shared. Only the lists are new, so adding a
            // target or listener to the copy leaves the original unchanged.
            Transition clone = (Transition) super.clone();
            clone.targets = new ArrayList<>(targets);
            clone.listeners = new ArrayList<>(listeners);
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            clone.animators = new ArrayList<>();
            clone.currentAnimators = new ArrayList<>();
            clone.instances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String toString(String indent) {
        String text = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ":";
        // Only set values are printed; e.g. duration 300 with no delay ends in ": dur(300)".
        if (duration != -1) {
            text += " dur(" + duration + ")";
        }
        if (startDelay != -1) {
            text += " dly(" + startDelay + ")";
        }
        return text;
    }

    @Override
    public String toString() {
        return toString("");
    }
}
