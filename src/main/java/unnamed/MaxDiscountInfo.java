/*
 * Plain immutable carrier of a cart's best-discount condition; every field is set once in the
 * constructor and may be null.
 */
package unnamed;

import java.util.List;

/**
 * What a cart still needs for its best discount: the amount left to order, the minimum price and
 * the rate of the maximum discount, and the products the condition is shown with.
 */
public final class MaxDiscountInfo {
    public final Long remainAmountForMaxDiscount;
    public final Long minPriceForMaxDiscount;
    public final Integer maxDiscountRate;
    /**
     * A raw List; its element type is left to the code that builds it.
     */
    public final List products;

    public MaxDiscountInfo(Long remainAmountForMaxDiscount, Long minPriceForMaxDiscount, Integer maxDiscountRate, List products) {
        this.remainAmountForMaxDiscount = remainAmountForMaxDiscount;
        this.minPriceForMaxDiscount = minPriceForMaxDiscount;
        this.maxDiscountRate = maxDiscountRate;
        this.products = products;
    }
}
