package unnamed;

/**
 * Callback that takes one untyped object and returns nothing.
 */
public interface ResultCallback4 {
    void call(Object obj);
}
