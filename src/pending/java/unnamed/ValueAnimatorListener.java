/*
 * On each animation frame, feeds the animated value into the shared AnimatorState, applies that
 * progress to the drawable and invalidates it so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable2 drawable;
    public final AnimatorState state;

    public ValueAnimatorListener(Drawable2 drawable, AnimatorState state) {
        super();
        this.drawable = drawable;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the animator to produce Float values, as one made with ofFloat does.
        float value = (Float) animator.getAnimatedValue();
        Drawable2 drawable = this.drawable;
        AnimatorState state = this.state;
        Drawable2.updateState(value, state);
        drawable.applyProgress(value, state, false);

        drawable.invalidateSelf();
    }
}
