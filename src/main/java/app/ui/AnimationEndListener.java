/*
 * When an animation ends, detaches this listener and restarts the same animator with zero duration
 * and a fast-out-slow-in interpolator.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.strings.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringDecryptor.decrypt(-7819093585497748649L));
        // Removed before the restart so the second run's end does not call this method again and
        // restart it in a loop.
        animator.removeListener(this);
        animator.setDuration(0L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }
}
