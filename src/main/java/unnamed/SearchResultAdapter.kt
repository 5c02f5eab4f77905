/*
 * A ListAdapter binding one ProductItem per row. The image comes through Glide, then the name,
 * then a price that switches to the range price for range-priced products, and option lines only
 * while the item is expanded. Every clickable part forwards the whole item to the
 * SearchResultListener, which decides what happens. DIFF identifies rows by product id, so a
 * changed copy of a product replaces its row in place.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption
import pribedor.carrot.production.R

/**
 * The search results: one row per product (layout/search_result_item); an expanded row lists its
 * price options under it.
 */
class SearchResultAdapter(private val listener: SearchResultListener) :
    ListAdapter<ProductItem, SearchResultAdapter.Holder>(DIFF) {

    /**
     * Views are looked up once per holder; requireViewById throws if search_result_item lacks any
     * of them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.requireViewById(R.id.imv_thumbnail)
        val name: TextView = view.requireViewById(R.id.tv_name)
        val price: TextView = view.requireViewById(R.id.tv_price)
        val priceOption: TextView = view.requireViewById(R.id.tv_price_option)
        val options: TextView = view.requireViewById(R.id.tv_options)
        val addCart: TextView = view.requireViewById(R.id.tv_add_cart)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_result_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val product = item.product
        val context = holder.itemView.context
        // The placeholder shows until the image loads. Glide ties requests to the target view, so
        // a recycled row's earlier load is replaced by this one.
        Glide.with(context).load(item.productImageFullUrl).placeholder(R.drawable.ic_product_placeholder).into(holder.thumbnail)
        holder.name.text = product.name
        // A range-priced product shows rangeSalePrice when present and falls back to salePrice.
        // For example, rangeSalePrice null and salePrice 1000 gives 1000; other products always
        // show salePrice.
        val price = if (product.usePriceRange) product.rangeSalePrice ?: product.salePrice else product.salePrice
        // A null prefix becomes an empty string, so the format never prints null after the price.
        holder.price.text = context.getString(R.string.product_min_sale_price_format, price, product.rangeSalePricePrefix ?: "")
        // The price option button appears only for range-priced products.
        holder.priceOption.visibility = if (product.usePriceRange) View.VISIBLE else View.GONE
        // options may hold other types; only ProductPriceOption entries are shown and counted.
        val options = item.options.filterIsInstance<ProductPriceOption>()
        // Hidden while collapsed or when no entry passed the filter, although the text below is
        // still set.
        holder.options.visibility = if (item.isExpand && options.isNotEmpty()) View.VISIBLE else View.GONE
        // One line per option: the condition and the sale price joined by a space. A null sale
        // price leaves the condition followed by a trailing space.
        holder.options.text = options.joinToString("\n") { it.conditionString + " " + (it.salePriceString ?: "") }
        // Listeners are reassigned at each bind so a recycled holder reports the item now bound to
        // it, not an earlier one.
        holder.itemView.setOnClickListener { listener.onProductSelected(item) }
        holder.thumbnail.setOnClickListener { listener.onProductImageClick(item) }
        holder.priceOption.setOnClickListener { listener.onPriceOptionClick(item) }
        holder.addCart.setOnClickListener { listener.onAddCartClick(item) }
    }

    companion object {
        /** Rows are the same product by id; contents compare the whole item (options included). */
        private val DIFF = object : DiffUtil.ItemCallback<ProductItem>() {
            // Matching by id lets a changed copy of the same product, such as an expanded one,
            // count as a change to its row rather than a new row.
            override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem.product.id == newItem.product.id

            override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem) = oldItem == newItem
        }
    }
}
