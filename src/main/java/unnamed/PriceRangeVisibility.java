/*
 * Immutable holder for the main screen's price range display.
 */
package unnamed;

/**
 * Whether the main screen shows the chosen price range, with its bounds (either may be null: no
 * lower or no upper bound).
 */
public final class PriceRangeVisibility {
    /**
     * When visible, a null bound leaves that side open, so two nulls mean no limit at all.
     */
    public final boolean visible;
    public final Integer minPrice;
    public final Integer maxPrice;

    public PriceRangeVisibility(boolean visible, Integer minPrice, Integer maxPrice) {
        this.visible = visible;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
