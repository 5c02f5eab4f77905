/*
 * Exposes segment creation as a shared two-argument function object.
 */
package unnamed;

public final class SemaphoreSegmentCreator extends FunctionReferenceBase implements Function22 {
    public static final SemaphoreSegmentCreator CREATE_SEGMENT = new SemaphoreSegmentCreator(2, SemaphoreFunctions.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Function22
    public final Object invoke(Object idValue, Object previousValue) {
        long id = ((Number) idValue).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) previousValue;
        int capacity = SemaphoreFunctions.segmentCapacity;
        return new SemaphoreSegment(id, previous, 0);
    }
}
