/*
 * Holds the display state of one product row: the product, its full image URL, an expand flag, the
 * chosen amount, an AmountAdapter and a list of options. The short constructors derive every
 * default from the product alone, while copyWithOptions builds a new item that changes only the
 * expand flag and options.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import pribedor.carrot.layout.adapter.AmountAdapter;
import pribedor.carrot.network.rest.model.product.Product;

public final class ProductItem {

    public final Product product;
    public final String productImageFullUrl;
    public final boolean isExpand;
    public int selectedAmount;
    public final AmountAdapter amountAdapter;
    public final List options;

    public ProductItem(
            Product product,
            String productImageFullUrl,
            boolean isExpand,
            int selectedAmount,
            AmountAdapter amountAdapter,
            List options
    ) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(productImageFullUrl, "productImageFullUrl");
        Intrinsics.checkNotNullParameter(amountAdapter, "amountAdapter");
        Intrinsics.checkNotNullParameter(options, "options");
        this.product = product;
        this.productImageFullUrl = productImageFullUrl;
        this.isExpand = isExpand;
        // The only non-final field, so the chosen amount can be reassigned after construction.
        this.selectedAmount = selectedAmount;
        this.amountAdapter = amountAdapter;
        this.options = options;
    }

    public ProductItem(Product product) {
        // Starts at the product's minimum, e.g. a product with minimum 2 and maximum 10 gets
        // selectedAmount 2.
        this(product, product.getMinAmount());
    }

    public ProductItem(Product product, int selectedAmount) {
        // Defaults: URL from imageUrlOf, collapsed, a new AmountAdapter over the product's minimum
        // and maximum amounts, and Kotlin's shared EmptyList as options.
        this(product, imageUrlOf(product), false, selectedAmount, new AmountAdapter(product.getMinAmount(), product.getMaxAmount()), EmptyList.INSTANCE);
    }

    private static String imageUrlOf(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The product's image URL goes through AppContext.normalizeUrl, and a null result fails
        // the check below.
        String c = AppContext.normalizeUrl(product.getProductImageUrl());
        Intrinsics.checkNotNullExpressionValue(c, "gleEndpointBuilder(...)");
        return c;
    }

    public final String getShortInfoText() {
        // A missing short info becomes an empty string, so callers never get null.
        String shortInfo = this.product.getShortInfo();
        return shortInfo == null ? "" : shortInfo;
    }

    /**
     * Carries over product, URL, selected amount and the same AmountAdapter instance; only
     * isExpand and options come from the arguments.
     */
    public static ProductItem copyWithOptions(ProductItem item, boolean isExpand, List options) {
        Product product = item.product;
        String url = item.productImageFullUrl;
        int selectedAmount = item.selectedAmount;
        AmountAdapter adapter = item.amountAdapter;

        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(url, "productImageFullUrl");
        Intrinsics.checkNotNullParameter(adapter, "amountAdapter");
        Intrinsics.checkNotNullParameter(options, "options");
        return new ProductItem(product, url, isExpand, selectedAmount, adapter, options);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; null or any non-ProductItem is unequal; otherwise
        // all six fields must match, compared null-safely.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductItem)) {
            return false;
        }

        ProductItem that = (ProductItem) o;

        Product product = that.product;
        if (!Intrinsics.areEqual(this.product, product)) return false;

        if (!Intrinsics.areEqual(this.productImageFullUrl, that.productImageFullUrl)) return false;
        if (this.isExpand != that.isExpand)
            return false;
        if (this.selectedAmount != that.selectedAmount) return false;
        if (!Intrinsics.areEqual(this.amountAdapter, that.amountAdapter)) return false;
        if (!Intrinsics.areEqual(this.options, that.options)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds each field's hash to the running total and multiplies by 31 in declaration order,
        // with options added last unmultiplied and int overflow wrapping. With product, URL,
        // adapter and options hashing to 0, isExpand false (hash 1237) and amount 2:
        // ((1237*31+2)*31)*31 = 36853389.
        int productImageFullUrlHashCode = product.hashCode() * 31;
        int productImageFullUrlResult = (productImageFullUrlHashCode + this.productImageFullUrl.hashCode()) * 31;
        int isExpandResult = (productImageFullUrlResult + Boolean.hashCode(this.isExpand)) * 31;
        int selectedAmountHashCode = (isExpandResult + this.selectedAmount) * 31;
        int amountAdapterHashCode = (this.amountAdapter.hashCode() + selectedAmountHashCode) * 31;
        return options.hashCode() + amountAdapterHashCode;
    }

    @Override
    public final String toString() {
        Product product = this.product;
        String productImageFullUrl = this.productImageFullUrl;
        boolean isExpand = this.isExpand;
        int selectedAmount = this.selectedAmount;
        AmountAdapter amountAdapter = this.amountAdapter;
        List options = this.options;
        // The label reads ProductView rather than the class name; fields follow in declaration
        // order.
        return "ProductView(product=" + product + ", productImageFullUrl=" + productImageFullUrl + ", isExpand=" + isExpand + ", selectedAmount=" + selectedAmount + ", amountAdapter=" + amountAdapter + ", options=" + options + ")";
    }

}
