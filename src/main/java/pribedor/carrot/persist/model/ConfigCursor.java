/*
 * ObjectBox cursor that stores Config objects: the long id plus one string property with id 2.
 */
package pribedor.carrot.persist.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

import unnamed.ConfigEntityInfo;

public final class ConfigCursor extends Cursor<Config> {
    public static final IdGetter<Config> idProperty = ConfigEntityInfo.idGetter;
    public static final int valueId;

    static {
        Property<Config> valueProperty = ConfigEntityInfo.valueProperty;
        valueId = 2;
    }

    public ConfigCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ConfigEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(Config entity) {
        Config config = (Config) entity;
        return config.id;
    }

    @Override
    public final long put(Config entity) {
        Config config = (Config) entity;
        String value = config.value;
        // Passing 0 as the property id makes collect313311 skip the slot, so a null value is left
        // out instead of being written.
        int valuePropertyId = value != null ? valueId : 0;
        long id = config.id;
        // Only the first string slot is used; every other string, long, int, float and double slot
        // gets property id 0 and is ignored. The id that collect313311 returns is stored back into
        // config.id.
        return config.id = Cursor.collect313311(cursor, id, 3, valuePropertyId, value, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0,
                0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }
}
