/*
 * Loads a leaflet category's address into the inherited web view and remembers the last address. A
 * category without an address reloads the page that was last loaded or last clicked.
 */
package unnamed;

import pribedor.carrot.network.rest.model.product.ProductCategory;

/**
 * Category page of a leaflet (code "LEAFLET"): the category's web address shown in a web view.
 * Links inside the leaflet open in the same page.
 */
public final class LeafletPage extends WebPage implements CategoryPage, PageCallback {
    public String pageUrl;

    public LeafletPage(ActionDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void onCategorySelected(ProductCategory category) {
        String url = category.getUrl();
        if (url != null && !url.isEmpty()) {
            pageUrl = url;
        }
        // A null or empty category url keeps the previous pageUrl, so the call reloads that page.
        webView().loadUrl(pageUrl);
    }

    @Override
    public final boolean onLinkClicked(String url) {
        // The clicked address becomes pageUrl, so a later category without its own url reloads
        // this page rather than the leaflet's start.
        pageUrl = url;
        return false;
    }
}
