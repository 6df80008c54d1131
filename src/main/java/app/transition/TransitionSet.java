/*
 * Groups child transitions and passes each setting and lifecycle call on to them. Children take
 * the set's duration and, through changeFlags, any interpolator, propagation, path motion or
 * epicenter callback set on the set, whether they were added before or after the setting. start
 * runs the children all at once or, when playTogether is false, chains them so each starts after
 * the previous one through SequentialListener. A shared TransitionSetListener counts pendingCount
 * down and ends the set at zero. clone copies the child list and re-parents each child.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import motion.PathMotion;
import strings.StringHelper;
import valuemaps.TransitionValuesMaps;

import java.util.ArrayList;

public class TransitionSet extends Transition {

    /**
     * When true, all children start together; when false, they run one at a time in list order.
     */
    public boolean playTogether = true;
    /**
     * Number of children not yet ended in the current run; start sets it and TransitionSetListener
     * counts it down.
     */
    public int pendingCount;
    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * Becomes true on the first child start, so notifyStart fires once per run, and goes back to
     * false when the last child ends.
     */
    public boolean started = false;
    // Settings handed on to every child: 1 interpolator, 2 propagated, 4 path motion, 8 epicenter callback.
    public int changeFlags = 0;

    /**
     * Appends the child, makes this set its parent and replays the set's current settings on it,
     * so a late child matches earlier ones. Example: after setInterpolator(x), bit 1 is set in
     * changeFlags, so a later addTransition(t) calls t.setInterpolator(x).
     */
    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        // Only a duration of zero or more is copied to the child; a negative value leaves the
        // child's own duration as it is.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((changeFlags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((changeFlags & 2) != 0) {
            transition.setPropagated();
        }
        if ((changeFlags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((changeFlags & 8) != 0) {
            transition.setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void addTarget(View view) {
        // The view becomes a target of every child as well as of the set's own targets list.
        for (int i = 0; i < transitions.size(); i++) {
            ((Transition) transitions.get(i)).addTarget(view);
        }
        targets.add(view);
    }

    @Override
    public final void addListener(TransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void cancel() {
        super.cancel();
        for (int i = 0; i < transitions.size(); i++) {
            ((Transition) transitions.get(i)).cancel();
        }
    }

    @Override
    public final void captureAllValues(final TransitionValues transitionValues) {
        for (int size = this.transitions.size(), i = 0; i < size; ++i) {
            this.transitions.get(i).captureAllValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(final TransitionValues transitionValues) {
        // Values are captured only when the set itself accepts the view, and then only by children
        // that also accept it; each of those children is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (final Transition next : this.transitions) {
                if (next.isValidTarget(transitionValues.view)) {
                    next.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(next);
                }
            }
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // Same two-level filtering as captureEndValues, here for the start state.
        if (isValidTarget(transitionValues.view)) {
            for (final Transition next : this.transitions) {
                if (next.isValidTarget(transitionValues.view)) {
                    next.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(next);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        // A new list is built so the copy does not share this set's list; each child is cloned and
        // its parent is pointed at the copy rather than at this set.
        final TransitionSet set = (TransitionSet) super.clone();
        set.transitions = new ArrayList<>();
        for (int size = this.transitions.size(), i = 0; i < size; ++i) {
            Transition clone = (this.transitions.get(i)).clone();
            set.transitions.add(clone);
            clone.parent = set;
        }
        return (Transition) set;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // The set's start delay is added onto the children before they build animators: every
        // child when playing together, only the first one when sequential. Example: with a set
        // delay of 100, a child delay of 50 becomes 150, and a child delay of 0 becomes 100.
        long startDelay = this.startDelay;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            Transition transition = (Transition) this.transitions.get(i);
            if (startDelay > 0) {
                if (playTogether || i == 0) {
                    long transitionStartDelay = transition.startDelay;
                    if (transitionStartDelay > 0) {
                        transition.setStartDelay(transitionStartDelay + startDelay);
                    } else {
                        transition.setStartDelay(startDelay);
                    }
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void pause(View view) {
        super.pause(view);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).pause(view);
        }
    }

    @Override
    public final void playTransition(ViewGroup sceneRoot) {
        super.playTransition(sceneRoot);
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).playTransition(sceneRoot);
        }
    }

    @Override
    public final void removeListener(TransitionListener listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View view) {
        for (int i = 0; i < this.transitions.size(); i++) {
            (this.transitions.get(i)).removeTarget(view);
        }
        targets.remove(view);
    }

    @Override
    public final void setDuration(long duration) {
        // The value is stored even when negative, but only zero or more is pushed to the children,
        // the same rule addTransition uses.
        this.duration = duration;
        if (duration >= 0) {
            ArrayList arrayList = this.transitions;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Transition) this.transitions.get(i)).setDuration(duration);
                }
            }
        }
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        // Flag 8 makes addTransition hand this callback to children added later.
        this.changeFlags |= 8;
        int size = this.transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        // Flag 1 lets later children inherit the interpolator; the current children get it first
        // and the set's own field is assigned last.
        this.changeFlags |= 1;
        ArrayList arrayList = this.transitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        // Flag 4 lets later children inherit the path motion.
        this.changeFlags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setPropagated() {
        // Flag 2 makes addTransition call setPropagated on children added later.
        changeFlags |= 2;
        int size = transitions.size();
        for (int i = 0; i < size; i++) {
            ((Transition) transitions.get(i)).setPropagated();
        }
    }

    @Override
    public final void setStartDelay(long delay) {
        // Only the set's own field changes here; createAnimators adds this delay onto the
        // children.
        startDelay = delay;
    }

    @Override
    public final void start() {
        // An empty set still reports start and then end immediately, so its listeners get both
        // callbacks.
        if (transitions.isEmpty()) {
            notifyStart();
            end();
            return;
        }
        // One listener instance is shared by every child, so start and end are tracked for the set
        // as a whole.
        final TransitionSetListener listener = new TransitionSetListener();
        listener.transitionSet = this;
        for (final Transition transition : transitions) {
            transition.addListener(listener);
        }
        // pendingCount equals the child count, so the set ends only after every child has ended.
        pendingCount = transitions.size();
        if (!playTogether) {
            // Each child at i-1 gets a SequentialListener carrying child i, and only child 0 is
            // started here. Example: with A, B and C, A carries B, B carries C, and A is started.
            for (int i = 1; i < transitions.size(); i++) {
                transitions.get(i - 1).addListener(new SequentialListener(this, 2, transitions.get(i)));
            }
            final Transition transition2 = transitions.get(0);
            if (transition2 != null) {
                transition2.start();
            }
            return;
        }
        for (final Transition transition : transitions) {
            transition.start();
        }
    }

    @Override
    public final String toString(String indent) {
        // Each child's description goes on its own line with the indent grown by two spaces, so
        // nested sets print as a tree.
        String text = super.toString(indent);
        for (int i = 0; i < this.transitions.size(); i++) {
            text = StringHelper.concat(text, "\n").append(((Transition) this.transitions.get(i)).toString(indent + "  ")).toString();
        }
        return text;
    }

}
