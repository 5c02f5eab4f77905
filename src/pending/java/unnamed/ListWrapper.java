/*
 * Exposes an ArrayList as a MutableListBase and passes every index through CollectionIndices
 * before the ArrayList sees it. Its iterators are ListWrapperIterator objects built over this
 * wrapper rather than over the list. The ArrayList is held by reference, so a change made through
 * either view shows in both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ListWrapper extends MutableListBase {
    public final ArrayList items;

    public ListWrapper(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final void add(int i, Object obj) {
        // add maps its index through toPositionIndex, while get, set and removeAt use
        // toElementIndex.
        this.items.add(CollectionIndices.toPositionIndex(i, this), obj);
    }

    @Override
    public final Object removeAt(int i) {
        return this.items.remove(CollectionIndices.toElementIndex(i, this));
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final Object get(int i) {
        return this.items.get(CollectionIndices.toElementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListWrapperIterator(this, i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.items.set(CollectionIndices.toElementIndex(i, this), obj);
    }
}
