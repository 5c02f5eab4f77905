/*
 * Iterator over a SingleElementCollection that returns the owner's element exactly once. It
 * compares modification counts to detect any change made to the owner after the iterator was
 * created.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public boolean consumed;
    public final SingleElementCollection owner;
    public final int expectedModCount;

    public ArrayIterator(SingleElementCollection owner) {
        this.owner = owner;
        // This snapshot is taken only once, so any later change to the owner makes both next and
        // remove throw.
        this.expectedModCount = SingleElementCollection.modCount(owner);
    }

    public final void checkForComodification() {
        SingleElementCollection collection = this.owner;
        if (SingleElementCollection.currentModCount(collection) != this.expectedModCount) {
            // The message shows the owner's reported count next to the snapshot to help trace
            // where the change happened.
            throw new ConcurrentModificationException("ModCount: " + SingleElementCollection.reportModCount(collection) + "; expected: " + this.expectedModCount);
        }
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        } else {
            // consumed is set before the check runs, so even when the check fails the iterator
            // stays exhausted and hasNext returns false.
            this.consumed = true;
            this.checkForComodification();
            return this.owner.element;
        }
    }

    @Override
    public void remove() {
        this.checkForComodification();
        // Removing the only element is done by clearing the whole owner.
        this.owner.clear();
    }
}
