/*
 * Finishes one side of a RecyclerView change animation: kind 0 works on the info's old holder and
 * any other kind works on its new holder. When the animation ends, the listener detaches itself
 * from the animator, restores the item view to full opacity and zero translation, and tells the
 * owning animator that this holder is finished. The holder is then dropped from the owner's
 * changeAnimations so the owner can report completion.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimatorOwner owner;
    public final AnimationInfo info;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    public AnimationEndListener(AnimatorOwner animatorOwner, AnimationInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i) {
        this.kind = i;
        this.owner = animatorOwner;
        this.info = changeInfo;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder oldHolder = this.info.oldHolder;
                // Only touches the owner, so a null owner fails here. The start callback has no
                // other effect.
                this.owner.getClass();
                return;
            default:
                RecyclerView.ViewHolder newHolder = this.info.newHolder;
                this.owner.getClass();
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Clearing the listener keeps the reused ViewPropertyAnimator from calling this
                // object again when the view is animated later.
                this.animator.setListener(null);
                View view = this.itemView;
                // Resetting alpha and translation leaves the view at rest before it is reused.
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                AnimationInfo changeInfo = this.info;
                RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                AnimatorOwner defaultItemAnimator = this.owner;
                defaultItemAnimator.dispatchAnimationFinished(oldHolder);
                // The holder is removed from changeAnimations before dispatchFinishedWhenDone
                // runs, so that call sees the list without this holder.
                defaultItemAnimator.changeAnimations.remove(changeInfo.oldHolder);
                defaultItemAnimator.dispatchFinishedWhenDone();
                return;
            default:
                // Repeats the kind 0 steps for the new holder.
                this.animator.setListener(null);
                View view2 = this.itemView;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                AnimationInfo changeInfo2 = this.info;
                RecyclerView.ViewHolder newHolder = changeInfo2.newHolder;
                AnimatorOwner defaultItemAnimator2 = this.owner;
                defaultItemAnimator2.dispatchAnimationFinished(newHolder);
                defaultItemAnimator2.changeAnimations.remove(changeInfo2.newHolder);
                defaultItemAnimator2.dispatchFinishedWhenDone();
                return;
        }
    }
}
