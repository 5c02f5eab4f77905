/*
 * Callback that receives the tapped price option itself rather than its position.
 */
package unnamed;

import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;

/**
 * Told when the user taps a price option that carries an action (ListAdapter2 kind 3).
 */
public interface PriceOptionListener {
    void onPriceOptionClick(ProductPriceOption option);
}
