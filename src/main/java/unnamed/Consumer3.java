/*
 * Adapts an RxJava Function to a Consumer: accept applies the function and drops its result, and
 * anything the function throws propagates out of accept.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Runs a function as a callback whose result nobody needs (e.g. as doOnSubscribe).
 */
public final class Consumer3 implements Consumer {
    public final Function function;

    public Consumer3(Function function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        function.apply(obj);
    }
}
