/*
 * Carries the discount state of a group of ordered products together with the products it covers.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The discount state of the ordered products: how much more would reach the maximum discount
 * (null when nothing is missing), and whether the maximum discount already applies.
 */
public final class ProductGroup {
    /**
     * Null rather than zero means nothing more is needed to reach the maximum discount.
     */
    public final Long extraPrice;
    public final boolean maxApplied;

    public ProductGroup(Long extraPrice, boolean maxApplied) {
        this.extraPrice = extraPrice;
        this.maxApplied = maxApplied;
    }

    /**
     * The ordered products the discount state covers; rows with as many products stand for the
     * same row.
     */
    public List<Object> items = Collections.emptyList();
}
