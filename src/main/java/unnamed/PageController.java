/*
 * Lets the pager free a page's resources through release when the page is no longer needed.
 */
package unnamed;

/**
 * A pager page that holds resources (a web view) until it is released.
 */
public interface PageController {
    void release();
}
