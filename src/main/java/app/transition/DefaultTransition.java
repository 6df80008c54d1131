package app.transition;

/** The set TransitionManager falls back to; TransitionManager fills it. */
public class DefaultTransition extends TransitionSet {
}
