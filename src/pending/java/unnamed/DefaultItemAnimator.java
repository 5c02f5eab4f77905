/*
 * Tracks item view animations for a recycler. Requests wait in the pending lists, grouped batches
 * live in moveLists, additionLists and changeLists, and holders being animated sit in the four
 * animation lists. a queues a change, or a move when the old and new holder are the same;
 * animateMove queues a move; d ends every record of one item and e ends all of them, passing each
 * ended pending or batched holder to c. f reports whether any of the eleven lists still holds
 * anything.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class DefaultItemAnimator extends androidx.recyclerview.widget.h {
    /**
     * Each batch list holds ArrayLists: move batches hold MoveInfo, change batches hold
     * AnimationInfo and addition batches hold holders.
     */
    public ArrayList additionLists;
    public ArrayList moveLists;
    public ArrayList changeLists;
    /**
     * Holders whose animations are running; d removes a given item from each of these lists.
     */
    public ArrayList moveAnimations;
    public ArrayList addAnimations;
    public ArrayList removeAnimations;
    public ArrayList changeAnimations;
    /**
     * pendingMoves holds MoveInfo and pendingChanges holds AnimationInfo, while pendingAdditions
     * and pendingRemovals hold the holders themselves.
     */
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;
    public ArrayList pendingAdditions;
    public ArrayList pendingRemovals;
    public boolean dispatchScheduled;
    /**
     * Shared by all instances and created lazily in resetAnimation from a fresh ValueAnimator's
     * default interpolator.
     */
    public static TimeInterpolator sDefaultInterpolator;

    public static void cancelAll(ArrayList arrayList) {
        // Walks backwards and only cancels the view animations; the entries stay in the list.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            ((androidx.recyclerview.widget.o) arrayList.get(i)).itemView.animate().cancel();
        }
    }

    @Override
    public final boolean a(androidx.recyclerview.widget.o oldHolder, androidx.recyclerview.widget.o newHolder, HolderBounds info, HolderBounds info2) {
        // The source is the old bounds; when newHolder is ignored, the target equals the source.
        int fromLeft = info.left;
        int fromTop = info.top;
        int toTop;
        int toLeft;
        if (newHolder.shouldIgnore()) {
            toLeft = info.left;
            toTop = info.top;
        } else {
            toLeft = info2.left;
            toTop = info2.top;
        }
        // When both sides are the same holder, the change is only a move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // The old view's translation and alpha are read first because resetAnimation ends its
        // pending records, which can reset them; they are restored right after.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        resetAnimation(newHolder);
        // The new view is drawn where the old one appears: from top 100, to top 300 and an old
        // translationY of 20 give -(300 - 100 - 20) = -180, so it shows at 120. The value is cut
        // to an int.
        newHolder.itemView.setTranslationX(-(int) (toLeft - fromLeft - translationX));
        newHolder.itemView.setTranslationY(-(int) (toTop - fromTop - translationY));
        // Starts at alpha 0; ending the change through endChangeAnimationIfNecessary sets it back
        // to 1.
        newHolder.itemView.setAlpha(0.0f);
        ArrayList arrayList = this.pendingChanges;
        AnimationInfo changeInfo = new AnimationInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromLeft;
        changeInfo.fromY = fromTop;
        changeInfo.toX = toLeft;
        changeInfo.toY = toTop;
        arrayList.add(changeInfo);
        return true;
    }

    @Override
    public final void d(androidx.recyclerview.widget.o item) {
        // Ends every record of one item, walking each list backwards so that removing by index
        // skips nothing.
        View view = item.itemView;
        view.animate().cancel();
        ArrayList arrayList = this.pendingMoves;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (((MoveInfo) arrayList.get(size)).holder == item) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(item);
                arrayList.remove(size);
            }
        }
        // Clears the item from matching change entries; an entry is removed only once both of its
        // holders are gone.
        endChangeAnimation(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1.0f);
            c(item);
        }
        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1.0f);
            c(item);
        }
        ArrayList arrayList3 = this.changeLists;
        // Batches left empty are dropped, so the batch lists keep no empty lists.
        for (int size3 = arrayList3.size() - 1; size3 >= 0; size3--) {
            ArrayList arrayList4 = (ArrayList) arrayList3.get(size3);
            endChangeAnimation(arrayList4, item);
            if (arrayList4.isEmpty()) {
                arrayList3.remove(size3);
            }
        }
        ArrayList arrayList5 = this.moveLists;
        for (int size4 = arrayList5.size() - 1; size4 >= 0; size4--) {
            ArrayList arrayList6 = (ArrayList) arrayList5.get(size4);
            int size5 = arrayList6.size() - 1;
            // Only the first match in each move batch is ended, and then the loop breaks.
            while (size5 >= 0) {
                if (((MoveInfo) arrayList6.get(size5)).holder != item) {
                    size5--;
                    continue;
                }
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(item);
                arrayList6.remove(size5);
                if (arrayList6.isEmpty()) {
                    arrayList5.remove(size4);
                }
                break;
            }
        }
        ArrayList arrayList7 = this.additionLists;
        for (int size6 = arrayList7.size() - 1; size6 >= 0; size6--) {
            ArrayList arrayList8 = (ArrayList) arrayList7.get(size6);
            if (arrayList8.remove(item)) {
                view.setAlpha(1.0f);
                c(item);
                if (arrayList8.isEmpty()) {
                    arrayList7.remove(size6);
                }
            }
        }
        // Last, the item leaves the running lists, and dispatchFinishedWhenDone acts if nothing
        // else is tracked.
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.changeAnimations.remove(item);
        this.moveAnimations.remove(item);
        dispatchFinishedWhenDone();
    }

    @Override
    public final void e() {
        // Ends all pending work first: moves lose their translation, additions get alpha 1 back,
        // and removals only go through c.
        ArrayList arrayList = this.pendingMoves;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            MoveInfo moveInfo = (MoveInfo) arrayList.get(size);
            View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            c(moveInfo.holder);
            arrayList.remove(size);
        }
        ArrayList arrayList7 = this.pendingRemovals;
        for (int size7 = arrayList7.size() - 1; size7 >= 0; size7--) {
            c((androidx.recyclerview.widget.o) arrayList7.get(size7));
            arrayList7.remove(size7);
        }
        ArrayList arrayList2 = this.pendingAdditions;
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) arrayList2.get(size2);
            holder.itemView.setAlpha(1.0f);
            c(holder);
            arrayList2.remove(size2);
        }
        // Each change entry ends both of its holders, and then the whole list is cleared at once.
        ArrayList pendingChanges = this.pendingChanges;
        for (int size4 = pendingChanges.size() - 1; size4 >= 0; size4--) {
            AnimationInfo animationInfo = (AnimationInfo) pendingChanges.get(size4);
            androidx.recyclerview.widget.o oldHolder = animationInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimationIfNecessary(animationInfo, oldHolder);
            }
            androidx.recyclerview.widget.o newHolder = animationInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimationIfNecessary(animationInfo, newHolder);
            }
        }
        pendingChanges.clear();
        // With the pending lists now empty, f is true only if batches or running animations
        // remain; otherwise there is nothing more to stop.
        if (!f()) {
            return;
        }
        ArrayList arrayList5 = this.moveLists;
        for (int size5 = arrayList5.size() - 1; size5 >= 0; size5--) {
            ArrayList arrayList6 = (ArrayList) arrayList5.get(size5);
            for (int size6 = arrayList6.size() - 1; size6 >= 0; size6--) {
                MoveInfo holder = (MoveInfo) arrayList6.get(size6);
                View view2 = holder.holder.itemView;
                view2.setTranslationY(0.0f);
                view2.setTranslationX(0.0f);
                c(holder.holder);
                arrayList6.remove(size6);
                if (arrayList6.isEmpty()) {
                    // An emptied batch is removed by object; the inner index is already 0 then, so
                    // the loop ends.
                    arrayList5.remove(arrayList6);
                }
            }
        }
        ArrayList arrayList4 = this.additionLists;
        for (int size3 = arrayList4.size() - 1; size3 >= 0; size3--) {
            ArrayList arrayList8 = (ArrayList) arrayList4.get(size3);
            for (int size8 = arrayList8.size() - 1; size8 >= 0; size8--) {
                androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) arrayList8.get(size8);
                holder.itemView.setAlpha(1.0f);
                c(holder);
                arrayList8.remove(size8);
                if (arrayList8.isEmpty()) {
                    arrayList4.remove(arrayList8);
                }
            }
        }
        ArrayList arrayList3 = this.changeLists;
        for (int size9 = arrayList3.size() - 1; size9 >= 0; size9--) {
            ArrayList arrayList9 = (ArrayList) arrayList3.get(size9);
            for (int size10 = arrayList9.size() - 1; size10 >= 0; size10--) {

                final AnimationInfo animationInfo3 = (AnimationInfo) arrayList9.get(size10);
                androidx.recyclerview.widget.o oldHolder = animationInfo3.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimationIfNecessary(animationInfo3, oldHolder);
                }
                androidx.recyclerview.widget.o newHolder = animationInfo3.newHolder;
                if (newHolder != null) {
                    endChangeAnimationIfNecessary(animationInfo3, newHolder);
                }
                if (arrayList9.isEmpty()) {
                    arrayList3.remove(arrayList9);
                }
            }
        }
        // Running animations are cancelled last, and their holders stay in the lists.
        cancelAll(this.removeAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.addAnimations);
        cancelAll(this.changeAnimations);
        ArrayList arrayList10 = this.b;
        if (arrayList10.size() > 0) {
            CastChecks.requireNull(arrayList10.get(0));
            throw null;
        }
        arrayList10.clear();
    }

    @Override
    public final boolean f() {
        // True while any of the eleven lists, whether pending, batched or running, is non-empty.
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.moveLists.isEmpty() || !this.additionLists.isEmpty() || !this.changeLists.isEmpty();
    }

    public final boolean animateMove(final androidx.recyclerview.widget.o item, int fromX, int fromY, int toX, int toY) {
        final View view = item.itemView;
        // The start point includes the view's current translation, so a view caught mid-animation
        // moves from where it is drawn.
        final int x = fromX + (int) view.getTranslationX();
        final int y = fromY + (int) item.itemView.getTranslationY();
        // The reset comes after reading the translation because ending pending records may zero
        // it.
        resetAnimation(item);
        final int n = toX - x;
        final int n2 = toY - y;
        // With no distance, the item goes to c at once, and false means nothing was queued.
        if (n == 0 && n2 == 0) {
            this.c(item);
            return false;
        }
        // The offsets put the view back at its start: fromY 100, translationY 10 and toY 200 give
        // y 110, n2 90 and translationY -90.
        if (n != 0) {
            view.setTranslationX((float) (-n));
        }
        if (n2 != 0) {
            view.setTranslationY((float) (-n2));
        }
        final ArrayList pendingMoves =this.pendingMoves;
        final MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = item;
        // MoveInfo stores the adjusted start, not the raw from values.
        moveInfo.fromX = x;
        moveInfo.fromY = y;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        pendingMoves.add(moveInfo);
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        // Acts only once f reports every list empty.
        if (!f()) {
            ArrayList listeners = this.b;
            if (listeners.size() > 0) {
                CastChecks.requireNull(listeners.get(0));
                throw null;
            }
            listeners.clear();
        }
    }

    public final void endChangeAnimation(ArrayList infoList, androidx.recyclerview.widget.o item) {
        // Example: an entry with old A and new B loses B when B ends, but stays until A ends too.
        for (int i = infoList.size() - 1; i >= 0; i--) {
            AnimationInfo changeInfo = (AnimationInfo) infoList.get(i);
            if (endChangeAnimationIfNecessary(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                infoList.remove(changeInfo);
            }
        }
    }

    public final boolean endChangeAnimationIfNecessary(AnimationInfo changeInfo, androidx.recyclerview.widget.o item) {
        // The new holder is checked first; an item matching neither side returns false and leaves
        // its view untouched.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != item) {
                return false;
            }
            changeInfo.oldHolder = null;
        }
        item.itemView.setAlpha(1.0f);
        item.itemView.setTranslationX(0.0f);
        item.itemView.setTranslationY(0.0f);
        c(item);
        return true;
    }

    public final void resetAnimation(androidx.recyclerview.widget.o item) {

        // The interpolator is created once and shared; d then ends every pending or running record
        // of the item.
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        item.itemView.animate().setInterpolator(sDefaultInterpolator);
        d(item);
    }

}
