// Stand-in for ObjectBox (objectbox-java): builds the model that MyObjectBox passes to the
// BoxStoreBuilder. The in-memory store keeps it as plain text lines ("E name id" per entity,
// "P name id type flags" per property), which BoxStoreBuilder.build() checks against the EntityInfos.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    final StringBuilder text = new StringBuilder();

    public class PropertyBuilder {
        final String name;
        final int type;
        int id;
        int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        /**
         * The uid is dropped and only the id reaches the model text, while ObjectBox's model keeps
         * each entity's and property's uid.
         */
        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        /**
         * Entity flags are dropped here, while ObjectBox writes them into the model.
         */
        public EntityBuilder flags(int flags) {
            return this;
        }

        public EntityBuilder lastPropertyId(int lastPropertyId, long lastPropertyUid) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            text.append("E ").append(name).append(' ').append(id).append('\n');
            for (PropertyBuilder p : properties) {
                text.append("P ").append(p.name).append(' ').append(p.id).append(' ').append(p.type)
                        .append(' ').append(p.flags).append('\n');
            }
            return ModelBuilder.this;
        }
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int lastEntityId, long lastEntityUid) {
        return this;
    }

    public ModelBuilder lastIndexId(int lastIndexId, long lastIndexUid) {
        return this;
    }

    public ModelBuilder lastRelationId(int lastRelationId, long lastRelationUid) {
        return this;
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
