/*
 * Animator listener for an indeterminate progress animation whose type picks the reaction. Type 1
 * reacts to the end of an animation and type 0 to each repeat; in every other case the listener
 * only calls the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RotationAnimatorListener extends AnimatorListenerAdapter {

    public final int type;

    public final IndeterminateAnimator owner;

    public RotationAnimatorListener(IndeterminateAnimator delegate, int i) {
        this.type = i;
        this.owner = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animator);
                IndeterminateAnimator delegate = this.owner;
                // Cancels the owner's main animator when one exists, then tells the callback, if
                // one is set, that the drawable's animation ended.
                Animator animator2 = delegate.animator;
                if (animator2 != null) {
                    animator2.cancel();
                }
                AnimationCallback callback = delegate.animationCallback;
                if (callback != null) {
                    callback.onAnimationEnd((ProgressDrawable) delegate.drawable);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animator);
                IndeterminateAnimator delegate = this.owner;
                // Advances the color index by four, wrapping by the number of indicator colors.
                // With three colors the index goes 0, 1, 2, 0. An empty color array makes % throw
                // ArithmeticException.
                delegate.indicatorColorIndex = (delegate.indicatorColorIndex + 4) % delegate.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
