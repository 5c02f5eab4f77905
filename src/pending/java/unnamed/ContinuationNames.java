/*
 * Holds one shared ItemKey built from the experimental coroutines Continuation class name.
 */
package unnamed;

public abstract class ContinuationNames {
   public static final ItemKey CONTINUATION = new ItemKey("kotlin.coroutines.experimental.Continuation");
}
