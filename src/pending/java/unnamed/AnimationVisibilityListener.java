/*
 * Ties visibility to an animation's lifecycle on the object reached as owner.b.b. Kind 0 sets it
 * to GONE (8) when the animation ends. Any other kind sets it to VISIBLE (0) when the animation
 * starts.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationVisibilityListener implements Animation.AnimationListener {

    public final int kind;
    public final Ri owner;

    public AnimationVisibilityListener(Ri ri, int n) {
        this.kind = n;
        this.owner = ri;
    }

    private final void onFadeInEnd(Animation animation) {
    }

    private final void onFadeInStart(Animation animation) {
    }

    private final void onFadeOutEnd(Animation animation) {
    }

    private final void onFadeOutStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 acts only at the end, so the object stays visible while the animation runs.
        int n = this.kind;
        if (n != 0) {
            return;
        }
        ((zZ0) (EW0) this.owner.b).b.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int n = this.kind;
        if (n != 0) {
            return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int n = this.kind;
        if (n != 0) {
            ((zZ0) (EW0) this.owner.b).b.setVisibility(0);
        }
    }
}
