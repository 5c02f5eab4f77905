/*
 * Shows a category's products from the submitted list, and adds one progress row after them while
 * loading is set. Item count, view type and binding all key on the submitted list's size:
 * positions below it are product rows (type 0), and the position at it is the progress row (type
 * 1). Each product row owns a nested ListAdapter2 of price options. Binding fills the row's views,
 * sends every tap to listener and hands the item's options to that nested list. Setting loading
 * directly skips the notifications, so setLoading() is the way to change it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;
import pribedor.carrot.production.R;

/**
 * Rows of one category's product list (R.layout.product_list_item): picture, name, price and the
 * amount to add, with the add-to-cart button; while the next page loads, a progress row
 * (R.layout.view_more) follows the products. Taps go to the listener: the picture enlarges it,
 * the price asks for the price options of a price-range product (listed in the row once they
 * came), the button adds it to the cart.
 */
public final class ProductAdapter extends BaseListAdapter2<Object, RecyclerView.ViewHolder> {
    public static final DiffUtil.ItemCallback<Object> DIFF = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Rows with the same product id count as the same item, so an item whose content
            // changed is rebound in place rather than removed and inserted.
            return ((ProductItem) oldItem).product.getId() == ((ProductItem) newItem).product.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final ProductActionListener listener;
    /**
     * True while the progress row is counted, and only setLoading() keeps it in step with the
     * RecyclerView's notifications.
     */
    public boolean loading;

    public ProductAdapter(ProductActionListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    /**
     * Shows or hides the progress row after the products.
     */
    public final void setLoading(boolean loading) {
        // A repeated call would announce a row that is already there or remove one that is not, so
        // it returns without doing anything.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        // The footer sits right after the products: with 20 products it is at position 20, both
        // when it is added and when it is removed.
        int footer = getCurrentList().size();
        if (loading) {
            notifyItemInserted(footer);
        } else {
            notifyItemRemoved(footer);
        }
    }

    @Override
    public int getItemCount() {
        // With 20 products and loading set, the list has 21 positions.
        return super.getItemCount() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the product count is the footer, and only one such position
        // exists because getItemCount adds at most one.
        return position < getCurrentList().size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.product_list_item : R.layout.view_more;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Only type 0 gets a Row, which onBindViewHolder relies on when it casts. The progress row
        // needs no behaviour, so a bare anonymous holder wraps it.
        return viewType == 0 ? new Row(view) : new RecyclerView.ViewHolder(view) {
        };
    }

    /** A product row; its expanded price options are listed under the price, a tapped one opens its pickup. */
    public final class Row extends RecyclerView.ViewHolder implements PriceOptionListener {
        /**
         * One options adapter per row holder, reused as the holder is recycled, with this row as
         * its listener for option taps.
         */
        public final ListAdapter2 options = new ListAdapter2(this);

        public Row(View view) {
            super(view);
            RecyclerView list = view.findViewById(R.id.product_list_item_price_options);
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            list.setAdapter(options);
        }

        @Override
        public void onPriceOptionClick(ProductPriceOption option) {
            // The tapped option's action is passed on as the pickup store name.
            listener.onPickupClick(option.getAction());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The progress row has nothing to bind.
        if (getItemViewType(position) != 0) {
            return;
        }
        final ProductItem item = (ProductItem) getItem(position);
        View row = holder.itemView;
        ImageView thumbnail = row.findViewById(R.id.product_list_item_thumbnail);
        TextView name = row.findViewById(R.id.product_list_item_product_name);
        TextView price = row.findViewById(R.id.product_list_item_product_estimated_price);
        Spinner amount = row.findViewById(R.id.product_list_item_product_amount_selector);
        ImageButton addCart = row.findViewById(R.id.product_list_item_add_cart_btn);
        // The fluctuation part of the layout is always hidden in this list.
        row.findViewById(R.id.product_list_item_product_fluctuation_layout).setVisibility(View.GONE);

        Glide.with(thumbnail).load(item.productImageFullUrl).into(thumbnail);
        thumbnail.setOnClickListener(v -> listener.onProductImageClick(item));
        name.setText(item.product.getName());
        // The sale price is filled into R.string.cart_price_format.
        price.setText(row.getContext().getString(R.string.cart_price_format, item.product.getSalePrice()));
        // Only products sold by price range have options to show.
        if (item.product.getUsePriceRange()) {
            price.setOnClickListener(v -> listener.onPriceOptionClick(item));
        } else {
            // Cleared for other products, because a recycled row would otherwise keep the previous
            // product's price tap.
            price.setOnClickListener(null);
        }
        // The old listener is removed first, so setting this item's adapter and selection is not
        // reported to a listener bound to the row's previous item.
        amount.setOnItemSelectedListener(null);
        amount.setAdapter(item.amountAdapter);
        // Spinner positions start at the minimum amount: with a minimum of 2 and 5 selected, the
        // position is 3, and a selection below the minimum falls back to position 0.
        amount.setSelection(Math.max(0, item.selectedAmount - item.product.getMinAmount()));
        amount.setOnItemSelectedListener(new QuantitySelectionListener((Row) holder, item));
        addCart.setOnClickListener(v -> listener.onAddCartClick(item));
        // The options list shows only while the item is expanded, but its contents are refreshed
        // either way.
        row.findViewById(R.id.product_list_item_price_options).setVisibility(item.isExpand ? View.VISIBLE : View.GONE);
        ((Row) holder).options.submitList(item.options);
    }
}
