/*
 * Shows ranked products through a list adapter and can append one progress row after them.
 * setFooterState flips a loading flag and notifies only the footer slot, getItemCount adds that
 * slot, and view type 1 marks it so binding skips it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pribedor.carrot.production.R

/**
 * The rows of the ranked lists (most-ordered and popular products): a product's name and sale
 * price; while the next page loads, a progress row (R.layout.view_more) follows them.
 */
class MostOrderedProductsAdapter : BaseListAdapter2<ProductItem, RecyclerView.ViewHolder>(DIFF), FooterStateAware {
    private var loading = false

    override fun setFooterState(loading: Boolean) {
        // Repeated calls with the same state return early, so the footer is never inserted or
        // removed twice.
        if (this.loading == loading) return
        this.loading = loading
        // The footer sits at currentList.size, so with 20 products it is position 20.
        if (loading) notifyItemInserted(currentList.size) else notifyItemRemoved(currentList.size)
    }

    override fun getItemCount(): Int = super.getItemCount() + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < currentList.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) android.R.layout.simple_list_item_2 else R.layout.view_more
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != 0) return
        val product = getItem(position).product
        holder.itemView.requireViewById<TextView>(android.R.id.text1).text = product.name
        // With usePriceRange set, the range sale price is shown, falling back to salePrice when it
        // is null; otherwise salePrice alone is shown.
        val price = if (product.usePriceRange) product.rangeSalePrice ?: product.salePrice else product.salePrice
        holder.itemView.requireViewById<TextView>(android.R.id.text2).text =
            holder.itemView.context.getString(R.string.product_min_sale_price_format, price, product.rangeSalePricePrefix ?: "")
    }

    private object DIFF : DiffUtil.ItemCallback<ProductItem>() {
        /**
         * Rows match by product id; a changed row is detected through ProductItem's equals.
         */
        override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem.product.id == newItem.product.id
        override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem == newItem
    }
}
