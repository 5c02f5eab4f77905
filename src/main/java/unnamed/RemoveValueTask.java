/*
 * Runnable that holds a database and a key and, when run, removes that key's entry from the
 * database's box.
 */
package unnamed;

/**
 * Removes the value stored under one key; run in a transaction of the store
 * (boxStore.runInTx).
 */
public final class RemoveValueTask implements Runnable {
    public final TagDatabase database;
    public final long key;

    public RemoveValueTask(TagDatabase database, long key) {
        this.database = database;
        this.key = key;
    }

    @Override
    public final void run() {
        database.box.remove(key);
    }
}
