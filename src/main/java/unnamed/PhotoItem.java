/*
 * Immutable pair of a photo's position in the order's photo list and its URL.
 */
package unnamed;

/**
 * One photo the customer attached to the order request, at its index in the order's photo list.
 */
public final class PhotoItem {
    public final int index;
    public final String url;

    public PhotoItem(int index, String url) {
        this.index = index;
        this.url = url;
    }
}
