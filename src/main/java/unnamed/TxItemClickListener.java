/*
 * Single-method callback taking an adapter position, so lambdas fit it.
 */
package unnamed;

/**
 * Told when a list row (by adapter position) is clicked.
 */
public interface TxItemClickListener {
    void onItemClick(int position);
}
