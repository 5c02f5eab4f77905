/*
 * Serialized form of a combined context, kept as an array of elements. readResolve folds the
 * elements with plus in array order, starting from the empty context, so an empty array yields the
 * empty context.
 */
package unnamed;

import java.io.Serializable;

public final class ElementSum implements Serializable {
   private static final long serialVersionUID = 0L;
   public final CoroutineContext[] elements;

   public ElementSum(CoroutineContext[] elements) {
      this.elements = elements;
   }

   private final Object readResolve() {
      CoroutineContext result = EmptyCoroutineContext.INSTANCE;
      CoroutineContext[] elements;
      int count = (elements = this.elements).length;

      for(int i = 0; i < count; ++i) {
         CoroutineContext element = elements[i];
         result = result.plus(element);
      }

      return result;
   }
}
