/*
 * Animates views whose position or size changed between two scenes. Both capture passes record the
 * view's frame under one key. createAnimator then puts the view back at its start frame and moves
 * each of the four edges linearly toward the end frame as the animation's fraction runs from 0 to
 * 1.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Moves and resizes views from their start bounds to their end bounds. */
public class BoundsTransition extends Transition {

    /**
     * One key serves both the start and the end values, so createAnimator reads both maps with it.
     */
    public static final String BOUNDS = "bounds:bounds";

    private static void capture(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // The edges are relative to the view's parent, so a change of parent is not followed in
        // screen coordinates.
        transitionValues.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // A view found in only one of the two scenes has no pair of values and gets no animation.
        if (startValues == null || endValues == null) {
            return null;
        }
        final Rect from = (Rect) startValues.values.get(BOUNDS);
        final Rect to = (Rect) endValues.values.get(BOUNDS);
        // Unchanged bounds need no animator, and returning null skips the view.
        if (from.equals(to)) {
            return null;
        }
        final View view = endValues.view;
        // Layout has already put the view at its end bounds, so it is moved back at once. Without
        // this it would show at the end position for a frame.
        view.setLeftTopRightBottom(from.left, from.top, from.right, from.bottom);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            // Each edge is interpolated and rounded separately. For example, a left edge going
            // from 0 to 100 is at 25 when the fraction is 0.25.
            view.setLeftTopRightBottom(Math.round(from.left + (to.left - from.left) * f), Math.round(from.top + (to.top - from.top) * f),
                    Math.round(from.right + (to.right - from.right) * f), Math.round(from.bottom + (to.bottom - from.bottom) * f));
        });
        // The parent's layout waits until the view has arrived, so it cannot undo the movement.
        if (view.getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            parent.suppressLayout(true);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A cancelled animator also gets onAnimationEnd, so layout is never left
                    // suppressed after a cancel.
                    parent.suppressLayout(false);
                }
            });
        }
        return animator;
    }
}
