/*
 * One listener class serves several kinds of row. The adapter builds it with a kind, a target and
 * a payload, and onClick switches on kind, casts the two objects and forwards the click to a
 * holder's listener or an activity. A kind and its objects must match: a mismatched pair fails
 * with ClassCastException only when the row is clicked, and a kind with no case throws
 * IllegalStateException.
 */
package unnamed;

import android.view.View;

import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;

/**
 * Click listener of ListAdapter2's rows: kind picks the handler, and target and payload are cast
 * to the types that kind expects.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // A price option with an action: the holder's listener handles it.
                PriceOptionViewHolder holder = (PriceOptionViewHolder) target;
                holder.listener.onPriceOptionClick((ProductPriceOption) payload);
                return;
            }
            case 1: {
                // A keyword suggestion: the holder's listener searches it.
                SuggestionKeywordViewHolder holder = (SuggestionKeywordViewHolder) target;
                holder.listener.onSuggestionClick((SuggestionKeywordItem) payload);
                return;
            }
            case 8: {
                // A transaction row: only rows tied to an order open something, its detail screen.
                TxDetailItem item = (TxDetailItem) target;
                // In kind 8 the roles are swapped compared with kinds 0 and 1: target is the row's
                // item and payload is the view holder whose activity handles the action.
                TxListItemViewHolder holder = (TxListItemViewHolder) payload;
                if (item.getBasket() != null) {
                    holder.activity.onAction(TxListActivity.Action.REQUEST_OPEN_ORDER_DETAIL_ACTIVITY, item.getBasket());
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
