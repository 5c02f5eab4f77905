/*
 * Iterates by index over one of four sources, chosen by the constructor. A Yg or Ug is read
 * through f(i), a G81 through b(i), and an m60's b array byte by byte. The size is captured at
 * construction, so the number of elements handed out is fixed then. remove throws for every kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
   public int index;
   public final int size;
   public final Iterable object;
   /**
    * Set by the constructor used (0 Yg, 1 Ug, 2 m60, 3 G81); every switch dispatches on it.
    */
   public final int kind;

   public IndexedIterator(Yg source) {
      this.kind = 0;
      this.object = source;
      this.index = 0;
      this.size = source.size();
   }

   /**
    * The end is detected by the array bound rather than size. The index still advances, and the
    * array exception becomes NoSuchElementException; next returns the value boxed as a Byte.
    */
   public byte nextByte() {
      try {
         return ((m60)this.object).b[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new NoSuchElementException(e.getMessage());
      }
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
         case 0:
            return this.index < this.size;
         case 1:
            return this.index < this.size;
         case 2:
            return this.index < this.size;
         default:
            return this.index < this.size;
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
         case 0:
            if (this.index < this.size) {
               Yg list = (Yg)this.object;
               // Post-increment hands out the current position and then advances. With size 3,
               // positions 0, 1 and 2 are returned, then NoSuchElementException.
               int position = this.index++;
               return list.f(position);
            } else {
               throw new NoSuchElementException();
            }
         case 1:
            if (this.index < this.size) {
               Ug list = (Ug)this.object;
               int position = this.index++;
               return list.f(position);
            } else {
               throw new NoSuchElementException();
            }
         case 2:
            return this.nextByte();
         default:
            if (this.index < this.size) {
               G81 list = (G81)this.object;
               int position = this.index++;
               return list.b(position);
            } else {
               throw new NoSuchElementException();
            }
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
         case 0:
            throw new UnsupportedOperationException();
         case 1:
            throw new UnsupportedOperationException();
         case 2:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   public IndexedIterator(Ug source) {
      this.kind = 1;
      this.object = source;
      this.index = 0;
      this.size = source.size();
   }

   public IndexedIterator(m60 source) {
      this.kind = 2;
      this.object = source;
      this.index = 0;
      // The array length is captured here, but each read uses the array as it is at that moment.
      this.size = source.b.length;
   }

   public IndexedIterator(G81 source) {
      this.kind = 3;
      this.object = source;
      this.index = 0;
      this.size = source.c();
   }
}
