/*
 * Adapts CartRepository's notice filter and notice record to RxJava's Function and Consumer, so
 * one object can serve both steps of the notice flow.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * The main screen's notice filter over CartRepository: as a Function it keeps the notices not yet
 * viewed (REQUEST_NOTIFY), as a Consumer it records each notice the user chose not to see again
 * (REQUEST_DONOT_SHOW_THIS_NOTICE).
 */
public final class CartRepositoryHandle implements Function, Consumer {
    public final CartRepository repository;

    public CartRepositoryHandle(CartRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) {
        // The incoming value must be a List of NoticeResponse; a null value gives an empty list.
        return repository.unviewed((List) obj);
    }

    @Override
    public void accept(Object obj) {
        repository.markViewed(obj);
    }
}
