package unnamed;

/**
 * A value under an id: e.g. a pickup store's name with its id (REQUEST_OPEN_PICKUP), or a saved
 * value of a chat.
 */
public final class IdItem {
    public final Object id;
    public final Object value;

    public IdItem(Object id, Object value) {
        this.id = id;
        this.value = value;
    }
}
