/*
 * Read-only list holding exactly one item at a fixed index. Size is always 1, get returns the item
 * only for that index and null otherwise, set always throws IllegalStateException, and iteration
 * is handed to SingleIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SingleItemList extends ArrayMapBase {
   public final MapValue item;
   public final int index;

   public SingleItemList(int index, MapValue item) {
      this.item = item;
      this.index = index;
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final void set(int index, MapValue value) {
      throw new IllegalStateException();
   }

   @Override
   public final Object get(int index) {
      return index == this.index ? this.item : null;
   }

   @Override
   public final Iterator iterator() {
      return new SingleIterator(0, this);
   }
}
