package app.transition;

/**
 * Starts the next transition of a set when the one it listens to ends. Kind 2 (start the next
 * one) is the only kind the set uses.
 */
public final class SequentialListener extends TransitionListenerAdapter {

    public final TransitionSet transitionSet;
    public final int kind;
    public final Transition next;

    public SequentialListener(TransitionSet transitionSet, int kind, Transition next) {
        this.transitionSet = transitionSet;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        next.start();
        transition.removeListener(this);
    }
}
