/*
 * Walks a LinkedMap's entries from list.start along next links and copes with removals made during
 * the walk. If the current entry is removed, the iterator steps back to its previous entry, or
 * back to the start state when there is none, so the next call to next() moves on from there.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends RemovalListener implements Iterator {
    public LinkedMapEntry current;
    public final LinkedMap list;
    public boolean atStart;

    public LinkedNodeIterator(LinkedMap list) {
        this.list = list;
        this.atStart = true;
    }

    @Override
    public final void onNodeRemoved(LinkedMapEntry entry) {
        if (entry == current) {
            LinkedMapEntry curNext = current.previous;
            current = curNext;
            atStart = curNext == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (atStart) {
            return list.start != null;
        } else {
            return current != null && current.next != null;
        }
    }

    @Override
    public final Object next() {
        if (atStart) {
            atStart = false;
            current = list.start;
        } else {
            current = (current != null ? current.next : null);
        }
        return current;
    }
}
