/*
 * The callback through which the pager hands a page the category it should show.
 */
package unnamed;

import pribedor.carrot.network.rest.model.product.ProductCategory;

/**
 * A page of the main screen's category pager: it shows the category it is given.
 */
public interface CategoryPage {
    void onCategorySelected(ProductCategory category);
}
