/*
 * Transaction op that passes its stored name and transaction id to P on the held object, but
 * returns false without calling P when the parent's child manager accepts O(-1, 0) first.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackPopper implements TransactionOp {
    public final androidx.fragment.app.v fragment;
    public final String name;
    public final int transactionId;

    public BackStackPopper(androidx.fragment.app.v fragment, String name, int transactionId) {
        this.fragment = fragment;
        this.name = name;
        this.transactionId = transactionId;
    }

    @Override
    public final boolean handleOps(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.m parent = this.fragment.x;
        // The child manager is tried only when a parent exists, the id is negative and no name is
        // set.
        if (parent != null && this.transactionId < 0 && this.name == null && parent.getChildFragmentManager().O(-1, 0)) {
            return false;
        }
        return this.fragment.P(records, isRecordPop, this.name, this.transactionId, 1);
    }
}
