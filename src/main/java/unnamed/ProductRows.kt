package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pribedor.carrot.network.rest.model.product.Product
import pribedor.carrot.production.R

/**
 * The rows of the ranked lists (most-ordered and popular products): one per product, its name and
 * sale price.
 */
class ProductRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Product> = emptyList()

    fun submit(products: List<Product>) {
        items = products
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[position]
        holder.itemView.requireViewById<TextView>(android.R.id.text1).text = product.name
        val price = if (product.usePriceRange) product.rangeSalePrice ?: product.salePrice else product.salePrice
        holder.itemView.requireViewById<TextView>(android.R.id.text2).text =
            holder.itemView.context.getString(R.string.product_min_sale_price_format, price, product.rangeSalePricePrefix ?: "")
    }
}
