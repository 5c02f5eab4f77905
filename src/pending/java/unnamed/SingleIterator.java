/*
 * Iterator over exactly one value, which the first call to next returns; after that hasNext is
 * false and next throws NoSuchElementException. Kind 0 yields the item field of a SingleItemList,
 * and any other kind yields the value itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleIterator implements Iterator, IterableMarker {

    /**
     * True until next has returned the value; nothing sets it back.
     */
    public boolean pending;
    public final Object value;
    public final int kind;

    public SingleIterator(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.pending = true;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return pending;
            default:
                return pending;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (!pending) {
                    throw new NoSuchElementException();
                }
                pending = false;
                return ((SingleItemList) value).item;
            default:
                if (!pending) {
                    throw new NoSuchElementException();
                }
                pending = false;
                return value;
        }
    }

    /**
     * Removal is rejected for every kind; only the exception message differs.
     */
    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }
}
