/*
 * On each animation frame, recolors a drawable's tint by filling a shared HSV buffer from start
 * and end arrays scaled by the animator's progress, then converting it to a color. The arrays and
 * the drawable are passed to the constructor by reference, so every frame overwrites the same hsv
 * array.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import app.strings.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

public final class HsvColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Scratch array of hue, saturation and value that every update overwrites; it and both source
     * arrays need at least three entries.
     */
    public final float[] hsv;
    public final float[] startHsv;
    public final float[] endHsv;
    public final Drawable drawable;

    public HsvColorAnimatorListener(float[] hsv, float[] startHsv, float[] endHsv, Drawable drawable) {
        this.hsv = hsv;
        this.startHsv = startHsv;
        this.endHsv = endHsv;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        int mode = MainFragment.DEFAULT_MODE;
        final String hsvLabel = StringDecryptor.decrypt(-7819097867580142761L);
        final float[] hsv = this.hsv;
        final String startHsvLabel = StringDecryptor.decrypt(-7819097889054979241L);
        final float[] startHsv = this.startHsv;
        final String endHsvLabel = StringDecryptor.decrypt(-7819097914824783017L);
        final float[] endHsv = this.endHsv;
        final String drawableLabel = StringDecryptor.decrypt(-7819097932004652201L);
        final Drawable drawable = this.drawable;
        final String animatorLabel = StringDecryptor.decrypt(-7819097974954325161L);
        Intrinsics.checkNotNullParameter(hsv, hsvLabel);
        Intrinsics.checkNotNullParameter(startHsv, startHsvLabel);
        Intrinsics.checkNotNullParameter(endHsv, endHsvLabel);
        Intrinsics.checkNotNullParameter(drawable, drawableLabel);
        Intrinsics.checkNotNullParameter(animator, animatorLabel);
        // Each channel is start plus end times the fraction, so end acts as the change over the
        // whole run. With start hue 120, end 60 and fraction 0.5, the hue becomes 150.
        hsv[0] = startHsv[0] + endHsv[0] * animator.getAnimatedFraction();
        hsv[1] = startHsv[1] + endHsv[1] * animator.getAnimatedFraction();
        hsv[2] = startHsv[2] + endHsv[2] * animator.getAnimatedFraction();
        DrawableCompat.setTint(drawable, Color.HSVToColor(hsv));
    }
}
