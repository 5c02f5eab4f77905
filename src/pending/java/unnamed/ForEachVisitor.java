/*
 * Fans one visit out to the delegate for each element of a collection value. Kind 0 walks an
 * Iterable. Any other kind reads the value as an array through reflection, so primitive arrays
 * also work, with elements boxed. A null value visits nothing, and a value of the wrong shape
 * throws.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ForEachVisitor extends ValueVisitor {
   public final int kind;
   public final ValueVisitor delegate;

   public ForEachVisitor(ValueVisitor delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void visit(VisitTarget target, Object value) {
      switch(this.kind) {
      case 0:
         Iterable iterable = (Iterable)value;
         if(iterable != null) {
            Iterator iterator = iterable.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               this.delegate.visit(target, item);
            }
         }
         break;
      default:
         if(value != null) {
            int length = Array.getLength(value);

            for(int i = 0; i < length; ++i) {
               this.delegate.visit(target, Array.get(value, i));
            }
         }
      }

   }
}
