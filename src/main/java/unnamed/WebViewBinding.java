/*
 * Wraps a web view made in code, so the root is the web view itself and no layout is inflated.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a page that is one web view (a leaflet page of the category pager, a notice page of
 * the notice dialog); the web view is made in code.
 */
public final class WebViewBinding implements ViewBinding {
    public final WebView webView;

    public WebViewBinding(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.webView;
    }
}
