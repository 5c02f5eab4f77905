package unnamed;

/**
 * Single-method callback that is handed a CallResult.
 */
public interface ResultCallback {
    void onResult(CallResult result);
}
