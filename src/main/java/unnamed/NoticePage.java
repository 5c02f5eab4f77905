/*
 * Shows one notice's HTML through the web page base.
 */
package unnamed;

/**
 * A notice page of the notice dialog's pager: the notice's HTML content in a web view.
 */
public final class NoticePage extends WebPage {
    public NoticePage(ActionDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Shows the notice's HTML; a null content shows an empty page.
     */
    public final void loadContent(String content) {
        // Content always loads as UTF-8 text/html; with a null base URL, relative links have no
        // site to resolve against.
        webView().loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }
}
