/*
 * A plain enum with no values or behaviour; each constant serves only as a key on the search
 * activity's dispatcher.
 */
package unnamed;

/**
 * SearchActivity's actions on its ActionDispatcher: back key, close, cart button, keyword input,
 * search button / IME search, and a click on the related keyword.
 */
public enum SearchRequestType {
    REQUEST_BACK_PRESSED,
    REQUEST_CLOSE_ACTIVITY,
    REQUEST_OPEN_CART,
    REQUEST_INPUT_SEARCH_KEYWORD,
    REQUEST_SEARCH,
    ON_CLICK_RELATED_KEYWORD
}
