/*
 * Joins the children of one TransitionSet run: the first child start fires the set's start once,
 * and each child end lowers pendingCount, ending the set at zero and detaching from that child.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListenerAdapter {

    public TransitionSet transitionSet;

    public TransitionSetListener() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        if (!transitionSet.started) {
            transitionSet.notifyStart();
            transitionSet.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        int i = transitionSet.pendingCount - 1;
        transitionSet.pendingCount = i;
        // Example: with three children, the third end drops pendingCount from 1 to 0, clears
        // started and ends the set.
        if (i == 0) {
            transitionSet.started = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }
}
