/*
 * Animation controller whose animators all use an accelerate-decelerate interpolator.
 * createValueAnimator builds an int animator over a range for a given duration and attaches a
 * ValueUpdateListener holding this factory and a tag. createAnimator returns an empty AnimatorSet
 * for the caller to fill.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationFactory extends AnimationController {
    public int fromStart;
    public int fromEnd;
    public int toStart;
    public int toEnd;
    public int radius;
    public AnimationListener listener;

    public AnimationFactory(InitParams builder) {
        super(builder);
    }

    /**
     * The tag reaches the update listener with this factory; e.g. from 0 to 100 over 300 ms yields
     * ints that ease in and out.
     */
    public final ValueAnimator createValueAnimator(int from, int to, int tag, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        ValueUpdateListener valueUpdateListener = new ValueUpdateListener(this, tag);
        animator.addUpdateListener(valueUpdateListener);
        return animator;
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }
}
