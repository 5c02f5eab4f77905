/*
 * Lets a pager page hand link taps to its owner before the web view loads them.
 */
package unnamed;

/**
 * Decides what a link tapped in a web page of a pager does: true when the callback handled it,
 * false to let the page's web view load it.
 */
public interface PageCallback {
    boolean onLinkClicked(String url);
}
