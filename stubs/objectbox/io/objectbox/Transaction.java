// Stand-in for ObjectBox (objectbox-java): the transaction a Cursor belongs to. The in-memory
// store runs transactions by locking the BoxStore (see BoxStore.runInTx).
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
