package unnamed;

/**
 * Receives the outcome of an order operation.
 */
public interface ResultCallback {
    void onResult(OperationResult orderResult);
}
