/*
 * Passes an ObjectBox store to TagContainer and adds nothing of its own.
 */
package unnamed;

import io.objectbox.BoxStore;

public final class BoxStoreAdapter extends TagContainer {
    public BoxStoreAdapter(BoxStore boxStore) {
        super(boxStore);
    }
}
