/*
 * Callback that is handed a DialogParams result.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(DialogParams dialogParams);
}
