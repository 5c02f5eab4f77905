package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A value callback: the RxJava 3 Consumer under the app's own name, so an implementation can be
 * handed to doOnSuccess, doOnSubscribe or subscribe directly.
 */
public interface Consumer2 extends Consumer {
}
