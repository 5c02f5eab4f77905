/*
 * Contract for a call that can be enqueued with a callback, cancelled, checked and cloned.
 */
package unnamed;

public interface HttpCall extends Cloneable {
    void enqueue(Callback callback);

    HttpCall clone();

    boolean isCanceled();

    Response request();

    void cancel();
}
