/*
 * Fold step for coroutine context operations, where kind chooses what invoke(acc, element)
 * computes. The kinds join element names for printing, add an element while keeping any
 * continuation interceptor outermost, count elements, and find or count thread-context elements.
 * Others return acc or a plus result unchanged.
 */
package unnamed;

public final class CoroutineContextFold implements Function2 {

    public final int kind;

    public CoroutineContextFold(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (kind) {
            case 0: {
                String text = (String) acc;
                ContextElement current = (ContextElement) element;
                Intrinsics.checkNotNullParameter(text, "acc");
                Intrinsics.checkNotNullParameter(current, "element");
                // The first element is printed alone and each later one follows ", ", so "" with A
                // gives "A", and "A" with B gives "A, B".
                return text.length() == 0 ?
                        current.toString() :
                        text + ", " + current;
            }
            case 1: {
                CoroutineContext accContext = (CoroutineContext) acc;
                ContextElement added = (ContextElement) element;
                CoroutineContext result = added;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Any element with the same key is removed first, so adding replaces an element
                // instead of duplicating it.
                CoroutineContext removed = accContext.minusKey(added.getKey());
                CoroutineDispatchers empty = CoroutineDispatchers.EMPTY;
                // When nothing else remains, the added element alone is the result.
                if (removed != empty) {
                    BitmapPool interceptorKey = BitmapPool.KEY;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(added, removed);
                    } else {
                        CoroutineContext rest = removed.minusKey(interceptorKey);
                        result = rest == empty ?
                                new CombinedContext(interceptor, result) :
                                new CombinedContext(interceptor, new CombinedContext(added, rest));
                    }
                }

                return result;
            }
            case 2: {
                Boolean flag = (Boolean) acc;
                // Kind 2 returns the Boolean accumulator as it came.
                flag.booleanValue();
                ContextElement current = (ContextElement) element;
                return flag;
            }
            case 3: {
                CoroutineContext context = (CoroutineContext) acc;
                ContextElement current = (ContextElement) element;
                return context.plus(current);
            }
            case 4: {
                CoroutineContext context = (CoroutineContext) acc;
                ContextElement current = (ContextElement) element;
                return context.plus(current);
            }
            case 5:
                // Kind 5 returns whether acc and element are equal, as a Boolean, whatever their
                // types.
                return Intrinsics.areEqual(acc, element);
            case 6: {
                int count = (Integer) acc;
                ContextElement current = (ContextElement) element;
                // Kind 6 adds one for each element folded, whatever kind of element it is.
                return count + 1;
            }
            case 7: {
                ContextElement current = (ContextElement) element;
                if (current instanceof ThreadContextElement) {
                    Integer countValue;
                    if (acc instanceof Integer) {
                        countValue = (Integer) acc;
                    } else {
                        countValue = null;
                    }

                    // An acc that is not an Integer counts as 1. A count of 0 is replaced by the
                    // element itself, and any other count goes up by one: acc 0 gives the element,
                    // acc 2 gives 3, a non-Integer gives 2. Elements that are not thread-context
                    // elements leave acc unchanged.
                    int count = 1;
                    if (countValue != null) {
                        count = countValue;
                    }

                    if (count == 0) {
                        acc = current;
                    } else {
                        acc = count + 1;
                    }
                }

                return acc;
            }
            case 8: {
                ThreadContextElement found = (ThreadContextElement) acc;
                ContextElement current = (ContextElement) element;
                // Once a thread-context element is found it is kept, so the result is the first
                // such element in fold order, or null if there is none.
                if (found == null) {
                    if (current instanceof ThreadContextElement) {
                        found = (ThreadContextElement) current;
                    } else {
                        found = null;
                    }
                }

                return found;
            }
            default: {
                ThreadState state = (ThreadState) acc;
                ContextElement current = (ContextElement) element;
                return state;
            }
        }
    }
}
