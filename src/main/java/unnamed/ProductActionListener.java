/*
 * Callback a product row uses to report its four taps: three pass the whole item, while the pickup
 * tap passes only a store name.
 */
package unnamed;

/**
 * What a product row of a category's list can ask for: its price options, adding it to the cart,
 * its picture enlarged, and opening the pickup store of a price option.
 */
public interface ProductActionListener {
    void onPriceOptionClick(ProductItem productItem);

    void onAddCartClick(ProductItem productItem);

    void onProductImageClick(ProductItem productItem);

    void onPickupClick(String pickupStoreName);
}
