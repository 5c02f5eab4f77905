/*
 * Stores and reads string values by numeric key in the ObjectBox Config box: the key is the entity
 * id, so each key holds at most one value. getString reads inside a transaction, putValue writes
 * directly.
 */
package unnamed;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import pribedor.carrot.persist.model.Config;

/**
 * Small string values kept in the Config box, each under a fixed key that is its id (for example
 * 4026531872 holds a push token that still has to be sent, 4026531873 marks it as pending).
 */
public class TagDatabase {
    public final BoxStore boxStore;
    public final Box<Config> box;

    public TagDatabase(BoxStore boxStore) {
        this.boxStore = boxStore;
        this.box = boxStore.boxFor(Config.class);
    }

    /**
     * The value stored under the key, or null; read in one transaction (EntityCallable calls
     * lookup).
     */
    public final String getString(long key) {
        try {
            return (String) boxStore.callInTx(new EntityCallable(1, key, this));
        } catch (RuntimeException e) {
            // callInTx declares checked exceptions; unchecked ones pass unchanged and checked ones
            // are wrapped, so callers need no throws clause.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The value stored under the key, or null. */
    public final String lookup(long key) {
        Config config = box.get(key);
        // A missing entity and a stored null value both give null.
        return config == null ? null : config.getValue();
    }

    /** Stores the value under the key, replacing an earlier one. */
    public final void putValue(long key, String value) {
        Config config = new Config();
        config.setId(key);
        config.setValue(value);
        box.put(config);
    }
}
