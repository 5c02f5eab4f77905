/*
 * Adapter observer whose response to each change event depends on the kind fixed at construction,
 * which also fixes the owner's type. Kind 0 treats the owner as a NestedAdapterEntry and passes
 * each change on to its MergedAdapter parent, shifting positions by the entry's offset and keeping
 * the entry's item count in step. Kinds 1 and 2 scroll a list to the top on insertion, kind 3
 * refreshes a StatusRecyclerView's visibility, and kind 4 clears a cached value on a full change.
 * Events a kind does not handle are ignored.
 */
package unnamed;

import pribedor.carrot.layout.adapter.StatusRecyclerView;

public final class SwitchingAdapterObserver extends AdapterChangeObserver {
    /**
     * Chooses the branch in every callback and sets the owner type it expects: kind 0
     * NestedAdapterEntry, 1 ParentViewHolder, 2 ListPanel, 3 StatusRecyclerView, 4
     * CachedAdapterState.
     */
    public final int kind;

    public final Object owner;

    public SwitchingAdapterObserver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) owner;
                // A full change carries no count, so the count is read again from the wrapped
                // adapter instead of being adjusted.
                adapter.itemCount = adapter.wrappedAdapter.getItemCount();
                AdapterController wrapper = adapter.controller;
                ((MergedAdapter) wrapper.parentAdapter).notifyDataSetChanged();
                // A full change can take the entry to or from empty, so the restoration policy is
                // checked again every time.
                wrapper.updateRestorationPolicy();
                return;
            case 3:
                int defaultState = StatusRecyclerView.DEFAULT_STATE;
                ((StatusRecyclerView) owner).updateViewVisibility();
                return;
            case 4:
                ((CachedAdapterState) owner).cachedValue = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) owner;
                AdapterController wrapper = adapter.controller;
                // Local positions become parent positions by adding the entry's offset. For
                // example, item 2 in an entry starting at 10 becomes parent position 12.
                int offset = wrapper.offsetOf(adapter);
                ((MergedAdapter) wrapper.parentAdapter).notifyItemRangeChanged(positionStart + offset, itemCount, null);
                return;
            case 3:
                int defaultState = StatusRecyclerView.DEFAULT_STATE;
                ((StatusRecyclerView) owner).updateViewVisibility();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object obj) {
        switch (this.kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) this.owner;
                AdapterController wrapper = adapter.controller;
                int offset = wrapper.offsetOf(adapter);
                ((MergedAdapter) wrapper.parentAdapter).notifyItemRangeChanged(positionStart + offset, itemCount, obj);
                return;
            default:
                // Kinds other than 0 leave payload changes to the base class.
                super.onItemRangeChanged(positionStart, itemCount, obj);
                return;
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) owner;
                // The count rises by the number inserted before the parent is notified, for
                // example 5 plus 3 gives 8.
                adapter.itemCount = adapter.itemCount + itemCount;
                AdapterController wrapper = adapter.controller;
                int offset = wrapper.offsetOf(adapter);
                ((MergedAdapter) wrapper.parentAdapter).notifyItemRangeInserted(positionStart + offset, itemCount);
                // The policy is checked again only when the entry has become non-empty and the
                // wrapped adapter uses PREVENT_WHEN_EMPTY, since that policy depends on emptiness.
                if (adapter.itemCount > 0 && adapter.wrappedAdapter.getStateRestorationPolicy() == RestorationPolicy.PREVENT_WHEN_EMPTY) {
                    adapter.controller.updateRestorationPolicy();
                    return;
                }
                return;
            case 1:
                ((ParentViewHolder) owner).host.recyclerView.scrollToPosition(0);
                return;
            case 2:
                ((ListPanel) owner).recyclerView.scrollToPosition(0);
                return;
            case 3:
                int defaultState = StatusRecyclerView.DEFAULT_STATE;
                ((StatusRecyclerView) owner).updateViewVisibility();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) this.owner;
                AdapterController wrapper = adapter.controller;
                int offset = wrapper.offsetOf(adapter);
                ((MergedAdapter) wrapper.parentAdapter).notifyItemMoved(fromPosition + offset, toPosition + offset);
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                NestedAdapterEntry adapter = (NestedAdapterEntry) owner;
                // The count falls by the number removed, for example 8 minus 3 gives 5.
                adapter.itemCount = adapter.itemCount - itemCount;
                AdapterController wrapper = adapter.controller;
                int offset = wrapper.offsetOf(adapter);
                ((MergedAdapter) wrapper.parentAdapter).notifyItemRangeRemoved(positionStart + offset, itemCount);
                // Like the insert case, but the check happens when the entry has emptied.
                if (adapter.itemCount < 1 && adapter.wrappedAdapter.getStateRestorationPolicy() == RestorationPolicy.PREVENT_WHEN_EMPTY) {
                    adapter.controller.updateRestorationPolicy();
                    return;
                }
                return;
            case 3:
                int defaultState = StatusRecyclerView.DEFAULT_STATE;
                ((StatusRecyclerView) owner).updateViewVisibility();
                return;
            default:
                return;
        }
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        switch (this.kind) {
            case 0:
                ((NestedAdapterEntry) this.owner).controller.updateRestorationPolicy();
                return;
            default:
                return;
        }
    }
}
