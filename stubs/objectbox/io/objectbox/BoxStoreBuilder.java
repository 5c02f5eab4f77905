// Stand-in for ObjectBox (objectbox-java): collects the model and the EntityInfos and opens an
// in-memory BoxStore. build() checks that every entity and property id agrees with the model.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BoxStoreBuilder {
    final byte[] model;
    final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    /** The in-memory store keeps no files, so the Android context only has to be given. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStore build() {
        List<String> lines = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
        for (EntityInfo<?> info : entities.values()) {
            int at = lines.indexOf("E " + info.getDbName() + " " + info.getEntityId());
            if (at < 0) {
                throw new IllegalStateException("Entity " + info.getEntityName() + " is not in the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                boolean found = false;
                for (int i = at + 1; i < lines.size() && lines.get(i).startsWith("P "); i++) {
                    found |= lines.get(i).startsWith("P " + property.dbName + " " + property.id + " ");
                }
                if (!found) {
                    throw new IllegalStateException(property + " of " + info.getEntityName() + " does not match the model");
                }
            }
        }
        return new BoxStore(this);
    }
}
