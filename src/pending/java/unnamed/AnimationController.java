/*
 * Base class that builds its Animator once through the subclass hook createAnimator and then
 * controls its duration and starting.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimationController {

    public Animator animator;

    public long duration = 350;

    public final DataFetcher owner;

    public AnimationController(DataFetcher owner) {
        this.owner = owner;
        // createAnimator runs inside this constructor, before subclass field initializers. An
        // override therefore sees those fields unset.
        this.animator = createAnimator();
    }

    public abstract Animator createAnimator();

    /**
     * The stored duration is always updated. The animator receives it only when it is a
     * ValueAnimator.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
    }

    /**
     * Does nothing when there is no animator or it is already running, so repeated calls never
     * restart the animation.
     */
    public final void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}
