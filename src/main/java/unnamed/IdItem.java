/*
 * Generic immutable pair of a string id and a value. getId satisfies Entity, so the pair can be
 * stored and looked up by that id.
 */
package unnamed;

import io.channel.plugin.android.model.entity.Entity;

/**
 * A value kept under an id (e.g. a chat's draft text under the chat id), so it can sit in an
 * entity map.
 */
public final class IdItem<T> implements Entity {
    private final String id;
    private final T value;

    public IdItem(String id, T value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String getId() {
        return id;
    }

    public T getValue() {
        return value;
    }
}
