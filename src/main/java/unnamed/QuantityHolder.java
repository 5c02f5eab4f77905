/*
 * One mutable int, shared by reference by a cart row and its selector.
 */
package unnamed;

/**
 * The amount chosen for one cart row; the row's amount selector changes it in place.
 */
public final class QuantityHolder {
    public int quantity;
}
