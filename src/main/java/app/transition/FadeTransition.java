/*
 * Records for each view whether it is shown, before and after a change, using the same capture for
 * both sides. createAnimator compares the two booleans and fades alpha only where the state
 * flipped in the direction the mode picks. Other views, and modes other than 1 and 2, get no
 * animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Fades views in (mode 1) as they appear, or out (mode 2) as they become invisible or gone. */
public class FadeTransition extends Transition {

    public static final String VISIBLE = "fade:visible";
    public final int mode;

    public FadeTransition(int mode) {
        this.mode = mode;
    }

    private static void capture(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A view without a parent counts as not shown even when its flag is VISIBLE, so removing a
        // view reads the same as hiding it.
        transitionValues.values.put(VISIBLE, view.getVisibility() == View.VISIBLE && view.getParent() != null);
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
        // A missing side counts as not shown; e.g. a view present only in the end values, and
        // visible there, fades in.
        boolean wasVisible = startValues != null && (Boolean) startValues.values.get(VISIBLE);
        boolean isVisible = endValues != null && (Boolean) endValues.values.get(VISIBLE);
        if (mode == 1 && !wasVisible && isVisible) {
            View view = endValues.view;
            view.setAlpha(0f);
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        }
        // The end values must exist because the view is taken from them, so a view present only at
        // the start gets no fade-out.
        if (mode == 2 && wasVisible && !isVisible && endValues != null) {
            final View view = endValues.view;
            final int visibility = view.getVisibility();
            // The view is made visible so the fade can be seen. The listener then restores the
            // captured visibility and alpha 1, leaving the view hidden but fully opaque for its
            // next showing.
            view.setVisibility(View.VISIBLE);
            Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(visibility);
                    view.setAlpha(1f);
                }
            });
            return animator;
        }
        return null;
    }
}
