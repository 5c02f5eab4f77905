package unnamed;

/**
 * Receives the outcome of an order operation.
 * Single-method callback that is handed a CallResult.
 */
public interface ResultCallback {
    void onResult(OperationResult orderResult);

    void onResult(CallResult result);
}
