/*
 * Each page builds its own web view with JavaScript on and a client that asks callback about each
 * tapped link. release destroys the view when the page is done.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the pager pages that are one web view (leaflets, notices). Links tapped in the page go
 * to callback first; without one, or when it declines, the web view loads them itself.
 */
public abstract class WebPage extends BasePresenter implements PageController {
    public PageCallback callback;

    public WebPage(ActionDispatcher dispatcher) {
        super(dispatcher);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        WebView webView = new WebView(inflater.getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the web view from loading the link. callback is read at tap
                // time, so it may be set after the view is built.
                return callback != null && callback.onLinkClicked(request.getUrl().toString());
            }
        });
        return new WebViewBinding(webView);
    }

    public final WebView webView() {
        return ((WebViewBinding) binding).webView;
    }

    @Override
    public void release() {
        // After destroy the web view must not be used again, so release comes last in a page's
        // life.
        webView().destroy();
    }
}
