/*
 * Base for a flow stage that keeps its own coroutine context, buffer capacity and overflow policy
 * around an upstream flow. fuse merges another stage's settings into these values, returning this
 * object when nothing changes and a subclass instance from create otherwise. collect runs the
 * subclass's collectTo in place, under a merged context without a new scope, or inside
 * coroutineScope, depending on capacity and context.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FlowCollector2 implements FusibleFlow {

    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;
    public final Flow flow;

    public FlowCollector2(Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
        this.flow = flow;
    }

    public abstract FlowCollector2 create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        CoroutineContext newContext = context.plus(this.context);
        // Only SUSPEND merges capacities and keeps this stage's policy; any other policy replaces
        // capacity and policy with the arguments unchanged.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            int i = this.capacity;
            // A -3 on either side yields the other side's capacity; otherwise -2 on this side
            // keeps the argument and a -2 argument keeps this side's.
            if (i != -3) {
                if (capacity != -3) {
                    if (i != -2) {
                        if (capacity != -2) {
                            // Two ordinary capacities add, e.g. 64 and 16 give 80; a negative sum,
                            // as when 1 plus Integer.MAX_VALUE wraps, is clamped to
                            // Integer.MAX_VALUE.
                            int i2 = i + capacity;
                            if (i2 < 0) {
                                i2 = Integer.MAX_VALUE;
                            }
                            capacity = i2;
                        } else {
                            capacity = i;
                        }
                    }
                } else {
                    capacity = i;
                }
            }
            onBufferOverflow = this.onBufferOverflow;
        }
        // Unchanged context, capacity and policy return this, so no new stage is allocated.
        return (Intrinsics.areEqual(newContext, this.context) && capacity == this.capacity && onBufferOverflow == this.onBufferOverflow) ? this : create(newContext, capacity, onBufferOverflow);
    }

    public abstract Object collectTo(FlowCollector collector, Continuation continuation);

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = Unit.INSTANCE;
        // Only capacity -3 tries the in-place paths; any other capacity goes straight to
        // coroutineScope below.
        if (this.capacity == -3) {
            CoroutineContext context2 = continuation.getContext();
            Boolean bool = Boolean.FALSE;
            CoroutineContextFold coroutineContextFold = new CoroutineContextFold(2);
            CoroutineContext coroutineContext = this.context;
            Object fold = coroutineContext.fold(bool, coroutineContextFold);
            // The fold's Boolean result picks ContextMerging.foldCopies over a plain plus of this
            // stage's context onto the caller's.
            CoroutineContext mergedContext = ((Boolean) fold).booleanValue() ? ContextMerging.foldCopies(context2, coroutineContext, false) : context2.plus(coroutineContext);
            // An unchanged caller context runs collectTo directly; the suspension marker passes
            // through and any other result becomes Unit.
            if (Intrinsics.areEqual(mergedContext, context2)) {
                Object collectTo = collectTo(collector, continuation);
                return collectTo == CoroutineSingletons.COROUTINE_SUSPENDED ? collectTo : obj;
            }
            InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
            // With the same interceptor element, the collector runs under the merged context
            // through withContextUndispatched; collectors other than the two listed types are
            // wrapped with the caller's context first.
            if (Intrinsics.areEqual(mergedContext.get(interceptorKey), context2.get(interceptorKey))) {
                CoroutineContext context3 = continuation.getContext();
                if (!(collector instanceof ChannelSendingCollector) && !(collector instanceof NoOpCollector))
                    collector = new ContextSwitchingCollector(collector, context3);
                Object threadElements = ErrorHandler.threadContextElements(mergedContext);
                ValueHandleCoroutine valueHandleCoroutine = new ValueHandleCoroutine(this, null);
                Object undispatched = UndispatchedCalls.withContextUndispatched(mergedContext, collector, threadElements, valueHandleCoroutine, continuation);
                return undispatched == CoroutineSingletons.COROUTINE_SUSPENDED ? undispatched : obj;
            }
        }
        Object scoped = ScopeBuilders.coroutineScope(new EmitAllBlock(collector, this, null), continuation);
        return scoped == CoroutineSingletons.COROUTINE_SUSPENDED ? scoped : obj;
    }

    public final String describe() {
        ArrayList arrayList = new ArrayList(4);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        CoroutineContext coroutineContext = this.context;
        // Only values differing from EmptyContext, -3 and SUSPEND are listed, e.g. capacity 64
        // alone gives the simple class name followed by [capacity=64].
        if (coroutineContext != emptyContext) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        BufferOverflow bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        return StringBuilderHelpers.appendAndBuild(new StringBuilder().append(getClass().getSimpleName()).append('['),
                CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62), ']');
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + describe();
    }
}
