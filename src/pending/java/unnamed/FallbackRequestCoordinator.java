/*
 * Joins two load requests so that the second serves only as a fallback for the first: begin starts
 * the full request, and the thumb request starts only from onChildFailed once the full one fails.
 * Children report back through the RequestParent callbacks, which update fullState and thumbState
 * under the shared lock and forward to the parent; the LoadRequest methods answer for the pair
 * from those two states. In every can… check the parent is asked first, so it can veto either
 * child. Both child fields must be assigned before begin, clear, pause, hasAnyResource or
 * isEquivalentTo are called.
 */
package unnamed;

/**
 * Runs fullRequest first and starts thumbRequest only after it fails. States as used here: 1
 * running, 2 paused, 3 cleared, 4 succeeded, 5 failed. Both start at 3. Every state access holds
 * lock.
 */
public final class FallbackRequestCoordinator implements RequestParent, LoadRequest {
    /**
     * The constructor leaves both child requests null; callers assign these public fields.
     */
    public volatile LoadRequest fullRequest;
    public int fullState;
    /**
     * Supplied by the caller, so every state access here is serialised with other code that locks
     * the same object.
     */
    public final Object lock;
    /**
     * Held as Object but only ever cast to RequestParent; null makes this coordinator its own root
     * and lets every parent check pass.
     */
    public final Object parent;
    public volatile LoadRequest thumbRequest;
    public int thumbState;

    public FallbackRequestCoordinator(Object lock, RequestParent parent) {
        this.fullState = 3;
        this.thumbState = 3;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean hasAnyResource() {
        boolean anySet;
        synchronized (this.lock) {
            // Both child requests must be set before this runs; neither is null-checked.
            anySet = this.fullRequest.hasAnyResource() || this.thumbRequest.hasAnyResource();
        }
        return anySet;
    }

    @Override
    public final boolean isCleared() {
        boolean cleared;
        synchronized (this.lock) {
            // True right after construction, since both states start at 3.
            cleared = this.fullState == 3 && this.thumbState == 3;
        }
        return cleared;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin again while running does nothing. Only the full request starts here.
            if (this.fullState != 1) {
                // Any state other than 1, including paused 2, succeeded 4 or failed 5, starts the
                // full request again; the thumb state is left as it is, so a paused thumb request
                // is never resumed here.
                this.fullState = 1;
                this.fullRequest.begin();
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // The full request is always cleared. The thumb request is cleared only if it is not
            // already at 3.
            this.fullState = 3;
            this.fullRequest.clear();
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest request) {
        // Anything that is not a coordinator is never equivalent, whatever its children.
        if (!(request instanceof FallbackRequestCoordinator)) {
            return false;
        }
        FallbackRequestCoordinator coordinator = (FallbackRequestCoordinator) request;
        // Equivalence needs both child pairs to match.
        return this.fullRequest.isEquivalentTo(coordinator.fullRequest) && this.thumbRequest.isEquivalentTo(coordinator.thumbRequest);
    }

    @Override
    public final void onChildFailed(LoadRequest request) {
        synchronized (this.lock) {
            // A thumb failure is passed up to the parent. A full failure does not notify the
            // parent and starts the thumb fallback instead.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = 5;
                Object owner = this.parent;
                if (owner != null) {
                    ((RequestParent) owner).onChildFailed(this);
                    return;
                }
                return;
            }
            // Example: the full request fails while thumbState is 3, so fullState becomes 5,
            // thumbState becomes 1 and the thumb request begins; a later thumb failure sets
            // thumbState to 5 and reports the coordinator as failed to the parent.
            this.fullState = 5;
            // The fallback starts only once. Repeated full failures while the thumb request is
            // running change nothing further.
            if (this.thumbState != 1) {
                this.thumbState = 1;
                this.thumbRequest.begin();
            }
        }
    }

    @Override
    public final void onChildSucceeded(LoadRequest request) {
        synchronized (this.lock) {
            if (request.equals(this.fullRequest)) {
                // A request that is neither child changes no state but is still reported to the
                // parent as a success of the coordinator.
                this.fullState = 4;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
            }
            Object owner = this.parent;
            // The parent hears about success from either child.
            if (owner != null) {
                ((RequestParent) owner).onChildSucceeded(this);
            }
        }
    }

    @Override
    public final boolean canSetResult(LoadRequest request) {
        boolean result;
        synchronized (this.lock) {
            Object owner = this.parent;
            // With no parent only the child rule below decides.
            if (owner == null || ((RequestParent) owner).canSetResult(this)) {
                // The full request may set the result, and the thumb request once the full request
                // has failed, only if the parent allows it.
                if (request.equals(this.fullRequest) || (this.fullState == 5 && request.equals(this.thumbRequest))) {
                    result = true;
                    return result;
                }
            }
            result = false;
            return result;
        }
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            Object owner = this.parent;
            // Walks up through parents to the first coordinator without one, which returns itself.
            root = owner != null ? ((RequestParent) owner).getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canNotifyStatus(LoadRequest request) {
        boolean result;
        synchronized (this.lock) {
            Object owner = this.parent;
            if (owner == null || ((RequestParent) owner).canNotifyStatus(this)) {
                // Status comes from the full request until it fails. After that it comes only from
                // a thumb request that has finished, at 4 or 5.
                if (this.fullState != 5) {
                    // Example: while the full request is at 1, only it may notify. Once it reaches
                    // 5 and the thumb request is running at 1, no child may, until the thumb
                    // request reaches 4 or 5.
                    result = request.equals(this.fullRequest);
                } else if (request.equals(this.thumbRequest)) {
                    int state = this.thumbState;
                    result = state == 4 || state == 5;
                } else {
                    result = false;
                }
                if (result) {
                    result = true;
                    return result;
                }
            }
            result = false;
            return result;
        }
    }

    @Override
    public final boolean canNotifyClear(LoadRequest request) {
        synchronized (this.lock) {
            Object owner = this.parent;
            // Clear notifications depend only on the parent, whichever child asks.
            return owner == null || ((RequestParent) owner).canNotifyClear(this);
        }
    }

    @Override
    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            // Succeeding through either child counts as complete.
            complete = this.fullState == 4 || this.thumbState == 4;
        }
        return complete;
    }

    @Override
    public final boolean isRunning() {
        boolean running;
        synchronized (this.lock) {
            // A paused child at 2 does not count as running.
            running = this.fullState == 1 || this.thumbState == 1;
        }
        return running;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running children are paused; paused children move to 2.
            if (this.fullState == 1) {
                this.fullState = 2;
                // Children at 3, 4 or 5 are left alone, so pause never undoes a finished or
                // cleared request.
                this.fullRequest.pause();
            }
            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
        }
    }
}
