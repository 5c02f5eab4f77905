/*
 * Folds context elements into a preallocated array: each invoke stores the element at the shared
 * state's index and then advances it, so successive calls fill slots 0, 1, 2 in order. The first
 * argument must be non-null and is otherwise ignored.
 */
package unnamed;

public final class ArrayCollector implements PairFunction {
    public final CoroutineContext[] slots;
    public final CollectorState state;

    public ArrayCollector(CoroutineContext[] coroutineContextArr, CollectorState collectorState) {
        this.slots = coroutineContextArr;
        this.state = collectorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unused = (Unit) obj;
        ContextElement contextElement = (ContextElement) obj2;
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        Intrinsics.checkNotNullParameter(contextElement, "element");
        CollectorState collectorState = this.state;
        int i = collectorState.index;
        collectorState.index = i + 1;
        this.slots[i] = contextElement;
        return Unit.INSTANCE;
    }
}
