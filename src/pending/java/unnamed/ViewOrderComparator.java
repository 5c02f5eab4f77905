package unnamed;

import android.view.View;

import java.util.Comparator;

/**
 * Orders views so that decor views come after the others; the rest are ordered by position.
 */
public final class ViewOrderComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // Both views must carry PagerLayoutParams, or the cast throws.
        final PagerLayoutParams lp = (PagerLayoutParams) ((View) lhs).getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) ((View) rhs).getLayoutParams();

        if (lp.isDecor != rlp.isDecor) {
            return lp.isDecor ? 1 : -1;
        }

        return lp.position - rlp.position;
    }
}
