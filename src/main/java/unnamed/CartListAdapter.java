/*
 * Shows the cart confirm rows through a ListAdapter, which diffs each submitted list against the
 * previous one using the callback given to super. Each bind fills one recycled ViewHolder from its
 * CartItem and wires the amount spinner. The holder keeps that item so its remove button can post
 * it to the presenter's dispatcher. Amount changes and removals only post requests; the list
 * itself changes only when a new list is submitted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.production.R;

/**
 * The cart rows of the cart confirm list (layout/cart_confirm_product_item): image, name, estimated
 * price, an amount spinner (the row's AmountRange; QuantitySelectionListener kind 0 posts an amount
 * change as REQUEST_SET_CART) and a remove button (posts REQUEST_TO_REMOVE_CART_ITEM with the row's
 * CartItem).
 */
public final class CartListAdapter extends ListAdapter<CartItem, CartListAdapter.ViewHolder> {
    public final CartConfirmPresenter presenter;

    public CartListAdapter(CartConfirmPresenter presenter) {
        super(new DiffUtil.ItemCallback<CartItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                // Two rows are the same item when their product ids match, so a changed amount
                // updates the row in place instead of replacing it.
                return oldItem.product.getId() == newItem.product.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                // Contents match only when the product is equal and the chosen quantity is
                // unchanged; a difference in either one rebinds the row.
                return oldItem.product.equals(newItem.product)
                        && oldItem.quantityHolder.quantity == newItem.quantityHolder.quantity;
            }
        });
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_confirm_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItem item = getItem(position);
        holder.item = item;
        holder.productName.setText(item.product.getName());
        Long price = item.product.getExpectedSalesPrice();
        // A product without an expected price shows empty text, which clears whatever a recycled
        // row showed before.
        holder.estimatedPrice.setText(price == null ? "" : holder.itemView.getContext().getString(R.string.cart_price_format, price));
        // The adapter is set on every bind, as a recycled row may have shown another item; the
        // selection is set before the listener sees it, so binding posts nothing.
        holder.amountSelector.setOnItemSelectedListener(null);
        holder.amountSelector.setAdapter(item.amountRange);
        // The spinner position is the range's item id for the current quantity. Passing false
        // skips the selection animation.
        holder.amountSelector.setSelection((int) item.amountRange.getItemId(item.quantityHolder.quantity), false);
        holder.amountSelector.setOnItemSelectedListener(new QuantitySelectionListener(holder, item));
        // Glide shows the placeholder until the image loads, and it replaces any earlier load into
        // this recycled view.
        Glide.with(holder.thumbnail).load(item.imageUrl).placeholder(R.drawable.ic_product_placeholder).into(holder.thumbnail);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView productName;
        public final TextView estimatedPrice;
        public final Spinner amountSelector;
        public final Button removeBtn;
        /**
         * The item last bound to this holder; it is null until the first bind.
         */
        public CartItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.product_list_item_thumbnail);
            productName = itemView.findViewById(R.id.product_list_item_product_name);
            estimatedPrice = itemView.findViewById(R.id.product_list_item_product_estimated_price);
            amountSelector = itemView.findViewById(R.id.product_list_item_product_amount_selector);
            removeBtn = itemView.findViewById(R.id.product_list_item_remove_btn);
            // Each holder gets one click listener at creation. The listener reads item at click
            // time, so rebinding does not need a new listener.
            removeBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click before the first bind, or on a row with no adapter position, posts nothing.
            if (item == null || getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Analytics.logAction("장바구니 항목삭제", "장바구니 항목 삭제 버튼");
            presenter.dispatcher.post(CartConfirmActivity.Request.REQUEST_TO_REMOVE_CART_ITEM, item);
        }
    }
}
