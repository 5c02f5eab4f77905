/*
 * Drives an insets animation frame by frame. On each update it feeds the animator's fraction into
 * the shared AnimationProgress and reads back the interpolated fraction. It then builds new insets
 * from startInsets, where only the types selected by typeMask move toward endInsets, and passes
 * them with the single running animation to InsetsAnimationHelper.applyInsets for the stored view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final WindowInsets2 endInsets;
    public final AnimationProgress animation;
    public final WindowInsets2 startInsets;
    public final int typeMask;

    public InsetsAnimationUpdater(AnimationProgress animation, WindowInsets2 startInsets, WindowInsets2 endInsets, int typeMask, View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }


    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimationProgress animation = this.animation;
        // The raw fraction must be set before the interpolated fraction is read on the next line,
        // or the frame would use the previous value.
        animation.impl.setFraction(animator.getAnimatedFraction());
        final float interpolatedFraction = animation.impl.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationHelper.INTERPOLATOR;
        WindowInsets2 startInsets = this.startInsets;
        WindowInsetsBuilder builder;
        // The builder is chosen by SDK level (30 and up, 29, otherwise the API 20 variant), and
        // each builder starts from startInsets.
        if (Build.VERSION.SDK_INT >= 30) {
            builder = new WindowInsetsBuilderApi30(startInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new WindowInsetsBuilderApi29(startInsets);
        } else {
            builder = new WindowInsetsBuilderApi20(startInsets);
        }
        // Types in typeMask are interpolated between the two insets; the others are copied unchanged.
        for (int type = 1; type <= 256; type <<= 1) {
            // The loop visits the nine single bits 1, 2, 4 … 256; a type whose bit is clear keeps
            // its start value.
            if ((this.typeMask & type) == 0) {
                builder.setInsets(type, startInsets.impl.getInsets(type));
            } else {
                Insets2 startTypeInsets = startInsets.impl.getInsets(type);
                Insets2 endTypeInsets = this.endInsets.impl.getInsets(type);
                // Each side's offset is the start-minus-end gap, scaled by the remaining fraction
                // and rounded by adding 0.5 and truncating. For a start top of 100, an end top of
                // 40 and a fraction of 0.25, that gives 60 × 0.75 + 0.5 = 45.5, so 45. The offset
                // is the full 60 at fraction 0 and 0 at fraction 1.
                int insetLeft = (int) ((startTypeInsets.left - endTypeInsets.left) * (1.0f - interpolatedFraction) + 0.5d);
                int insetTop = (int) ((startTypeInsets.top - endTypeInsets.top) * (1.0f - interpolatedFraction) + 0.5d);
                int insetRight = (int) ((startTypeInsets.right - endTypeInsets.right) * (1.0f - interpolatedFraction) + 0.5d);
                int insetBottom = (int) ((startTypeInsets.bottom - endTypeInsets.bottom) * (1.0f - interpolatedFraction) + 0.5d);
                builder.setInsets(type, WindowInsets2.offsetInsets(startTypeInsets, insetLeft, insetTop, insetRight, insetBottom));
            }
        }
        WindowInsets2 builtInsets = builder.build();
        final View view = this.view;
        final List<AnimationProgress> runningAnimations = Collections.singletonList(animation);
        InsetsAnimationHelper.applyInsets(view, builtInsets, runningAnimations);
    }


}
