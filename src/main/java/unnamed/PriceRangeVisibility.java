package unnamed;

/**
 * Whether the product prices are shown as a price range, with the range's bounds (null when not
 * shown or unbounded); the payload of ON_CHANGED_SETTING_PRICE_RANGE_VISIBILITY.
 */
public final class PriceRangeVisibility {
    public final boolean visible;
    public final Integer minPrice;
    public final Integer maxPrice;

    public PriceRangeVisibility(boolean visible, Integer minPrice, Integer maxPrice) {
        this.visible = visible;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
