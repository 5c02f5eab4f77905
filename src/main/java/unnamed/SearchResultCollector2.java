/*
 * Forwards each emitted search result to the view model's handleResult, with a flag that is true
 * for mode 0 and false for any other mode. When handleResult suspends, the coroutine suspension
 * marker is returned so the collecting flow waits for it; otherwise emit finishes at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import pribedor.carrot.network.rest.model.search.CarrotResult;

public final class SearchResultCollector2 implements FlowCollector
{
    public final int mode;
    public final PriceViewModel repository;
    public SearchResultCollector2(PriceViewModel obj, int i)
    {
        this.mode = i;
        this.repository = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation)
    {
        Object obj2;
        switch (this.mode) {
            case 0:
                CarrotResult it = (CarrotResult) obj;
                obj2 = this.repository.handleResult(it, true, continuation);
                // A completed call yields Unit whatever handleResult returned.
                if (obj2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    obj2 = Unit.INSTANCE;
                    return obj2;
                }
                return obj2;
            default:
                CarrotResult it2 = (CarrotResult) obj;
                obj2 = this.repository.handleResult(it2, false, continuation);
                if (obj2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    obj2 = Unit.INSTANCE;
                    return obj2;
                }
                return obj2;
        }
    }
}
