/*
 * Backs a single optional price row. The adapter has one item while value is non-null and none
 * otherwise, so an unset row takes no space. setValue moves between these two states with the
 * matching change notice. The kind decides the row's label and whether the row reacts to clicks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.production.R;

/**
 * One price row under the cart rows (layout/cart_option_item), shown once its value is set:
 * kind 0 the delivery fee (a click posts REQUEST_DELIVERY_FEE_DESCRIPTION), kind 1 the total of
 * the rows, kind 2 the payment price (a click posts REQUEST_PAYMENT_PRICE_INFO).
 */
public final class CartOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final CartConfirmPresenter presenter;
    public final int kind;
    public CharSequence value;

    public CartOptionAdapter(CartConfirmPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    public final void setValue(CharSequence value) {
        // For example, going from null to "3,000" inserts the row, "3,000" to "3,500" changes it,
        // and "3,500" to null removes it. Going from null to null sends no notice.
        boolean shown = this.value != null;
        this.value = value;
        if (!shown && value != null) {
            notifyItemInserted(0);
        } else if (shown && value == null) {
            notifyItemRemoved(0);
        } else if (value != null) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return value == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_option_item, parent, false);
        // The label is set once at creation because it depends only on kind. Any kind other than 0
        // and 1 gets the payment price label.
        int label = kind == 0 ? R.string.cart_delivery_fee : kind == 1 ? R.string.cart_total_price : R.string.cart_payment_price;
        ((TextView) view.findViewById(R.id.cart_option_label)).setText(label);
        // The total row (kind 1) never gets a click listener.
        if (kind != 1) {
            view.setOnClickListener(this);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.cart_option_value)).setText(value);
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            presenter.dispatcher.post(CartConfirmActivity.Request.REQUEST_DELIVERY_FEE_DESCRIPTION);
        } else if (kind == 2) {
            presenter.dispatcher.post(CartConfirmActivity.Request.REQUEST_PAYMENT_PRICE_INFO);
        }
    }
}
