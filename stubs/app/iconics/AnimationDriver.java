// Stand-in for Iconics' animation driver (not served): a ValueAnimator from 0 to 100 that moves
// its processor's percentage.
package app.iconics;

import android.animation.ValueAnimator;

import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

public final class AnimationDriver implements ValueAnimator.AnimatorUpdateListener {
    public final IconicsAnimationProcessor processor;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);

    public AnimationDriver(IconicsAnimationProcessor processor) {
        this.processor = processor;
        animator.setDuration(processor.duration);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        processor.animatedPercent = (Float) animation.getAnimatedValue();
    }
}
