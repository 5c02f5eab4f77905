/*
 * Lists search home content in a RecyclerView in a mode fixed by adapterType: 0 shows sections
 * (SearchHomeContent) as horizontal or grid rows, 1 shows products as grid cards, and every other
 * value shows products as horizontal cards. Each section row holds a nested adapter that receives
 * the section's items wrapped as ProductItem. The mode decides the view type, the holder created
 * and the binding branch, while the DiffUtil callback handed to the base class is picked from the
 * same value. Taps are forwarded to the listener passed in, which must also be a Fragment.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import pribedor.carrot.network.rest.model.search.SearchHomeContent
import pribedor.carrot.network.rest.model.search.SearchHomeUiType
import pribedor.carrot.production.R

/**
 * The diff callback mapping is 1 to productGridDiff, 2 to productHorizontalDiff and any other
 * value to sectionDiff, so 0 gets sectionDiff.
 */
class SearchHomeAdapter(
    listener: SearchHomeListener,
    val adapterType: Int,
) :
    BaseListAdapter2<Any, RecyclerView.ViewHolder>(
        when (adapterType) {
            1 -> productGridDiff
            2 -> productHorizontalDiff
            else -> sectionDiff
        },
    ) {
    // This cast throws ClassCastException at construction unless the listener is a Fragment; the
    // holders get the same object cast back to SearchHomeListener.
    val fragment = listener as Fragment

    // Only section mode gives distinct view types, 0 for HORIZONTAL and 1 for GRID, which
    // onCreateViewHolder maps back to holders; product modes keep the base class's type.
    override fun getItemViewType(position: Int): Int =
        when (adapterType) {
            0 -> {
                val item = getItem(position) as SearchHomeContent
                // There is no else branch, so every SearchHomeUiType case must be listed here, and
                // a new case also needs a holder in onCreateViewHolder.
                when (item.uiType) {
                    SearchHomeUiType.HORIZONTAL -> 0
                    SearchHomeUiType.GRID -> 1
                }
            }

            else -> super.getItemViewType(position)
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (adapterType) {
            0 -> {
                // attachToParent is false in these inflate calls because the RecyclerView adds the
                // item view itself.
                val inflater = LayoutInflater.from(parent.context)
                // Any view type other than 0 or 1 throws, which getItemViewType never produces in
                // section mode.
                when (viewType) {
                    0 -> SectionHorizontalHolder(SearchSectionHorizontalItemBinding.inflate(inflater, parent, false), fragment as SearchHomeListener)
                    1 -> SectionGridHolder(SearchSectionGridItemBinding.inflate(inflater, parent, false), fragment as SearchHomeListener)
                    else -> throw IllegalArgumentException("Unsupported view type")
                }
            }

            // Every adapterType other than 0 and 1 falls through to the horizontal product holder
            // below.
            1 -> ProductGridHolder(SearchProductGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), fragment as SearchHomeListener)
            else ->
                ProductHorizontalHolder(
                    SearchProductHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    fragment as SearchHomeListener,
                )
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (adapterType) {
            0 -> {
                // In section mode every item must be a SearchHomeContent or this cast throws.
                val item = getItem(position) as SearchHomeContent
                // The when has no else branch, so a holder of another type gets only the top
                // margin set below.
                when (holder) {
                    is SectionHorizontalHolder -> {
                        holder.binding.tvTitle.text = item.title

                        // The question icon shows only for a non-empty description; it is set on
                        // every bind so a recycled row does not keep the previous section's state.
                        holder.binding.imvQuestion.visibility =
                            if (item.description.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        // The nested list is replaced on every bind, with each raw item wrapped in
                        // a ProductItem.
                        holder.adapter.submitList(
                            item.items.map {
                                ProductItem(it)
                            },
                        )

                        // Listeners are set again on each bind so the lambdas capture this
                        // position's item rather than one left from a recycled row.
                        holder.binding.tvSeeAll.setOnClickListener {
                            holder.listener.onSectionSeeAllClicked(item)
                        }

                        holder.binding.imvQuestion.setOnClickListener {
                            holder.listener.onSectionDescriptionClicked(item)
                        }
                    }

                    is SectionGridHolder -> {
                        holder.binding.tvTitle.text = item.title

                        holder.binding.imvQuestion.visibility =
                            if (item.description.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }

                        holder.adapter.submitList(
                            item.items.map {
                                ProductItem(it)
                            },
                        )

                        // In the grid row See all calls onSectionClicked, unlike the horizontal
                        // row, which calls onSectionSeeAllClicked.
                        holder.binding.tvSeeAll.setOnClickListener {
                            holder.listener.onSectionClicked(item)
                        }

                        // Show more and the question icon both call onSectionDescriptionClicked.
                        holder.binding.tvShowMore.setOnClickListener {
                            holder.listener.onSectionDescriptionClicked(item)
                        }

                        holder.binding.imvQuestion.setOnClickListener {
                            holder.listener.onSectionDescriptionClicked(item)
                        }
                    }
                }

                // This runs for both section holders; the cast relies on the item view's params
                // coming from the RecyclerView.
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Only the first section gets an 80 dp top gap, for example 160 px on a screen
                // with density 2.0; the else branch resets a recycled view that was once first.
                if (position == 0) {
                    layoutParams.topMargin =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            80f,
                            holder.itemView.context.resources.displayMetrics,
                        ).toInt()
                } else {
                    layoutParams.topMargin = 0
                }
                // Assigning the params back makes the view request a new layout with the changed
                // margin.
                holder.itemView.layoutParams = layoutParams
            }

            1 -> {
                // Grid mode assumes a ProductGridHolder and a ProductItem; any other type throws
                // ClassCastException.
                val productHolder = holder as ProductGridHolder
                val item = getItem(position) as ProductItem

                // Glide shows the placeholder while loading and the error drawable on failure, and
                // rounds corners with the radius from ConditionChecker.dpToPx(4, context).
                Glide.with(productHolder.binding.root.context)
                    .load(item.productImageFullUrl)
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_error_product)
                    .transform(RoundedCorners(ConditionChecker.dpToPx(4, productHolder.binding.root.context)))
                    .into(productHolder.binding.imvThumbnail)

                // Empty short info hides the view; the old text is left in place but is not
                // visible.
                if (item.shortInfoText.isEmpty()) {
                    productHolder.binding.tvShortInfo.visibility = View.GONE
                } else {
                    productHolder.binding.tvShortInfo.visibility = View.VISIBLE
                    productHolder.binding.tvShortInfo.text = item.shortInfoText
                }

                val product = item.product

                productHolder.binding.tvName.text = product.name
                // With range pricing, rangeSalePrice is used and salePrice is the fallback when it
                // is null, so usePriceRange true with rangeSalePrice null shows salePrice; a null
                // prefix becomes an empty string, so the format always gets two arguments.
                productHolder.binding.tvPrice.text =
                    productHolder.binding.root.context.getString(
                        R.string.product_min_sale_price_format,
                        if (product.usePriceRange) {
                            product.rangeSalePrice ?: product.salePrice
                        } else {
                            product.salePrice
                        },
                        product.rangeSalePricePrefix ?: "",
                    )

                // Tapping the thumbnail reports a product click, and the add button reports a
                // purchase click for the same item.
                productHolder.binding.imvThumbnail.setOnClickListener {
                    productHolder.listener.onProductClicked(item)
                }

                productHolder.binding.llAddProduct.setOnClickListener {
                    productHolder.listener.onProductPurchaseClicked(item)
                }
            }

            else -> {
                // Every adapterType other than 0 and 1 binds here, assuming a
                // ProductHorizontalHolder and a ProductItem.
                val productHolder = holder as ProductHorizontalHolder
                val item = getItem(position) as ProductItem

                Glide.with(productHolder.binding.root.context)
                    .load(item.productImageFullUrl)
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_error_product)
                    .transform(RoundedCorners(ConditionChecker.dpToPx(4, productHolder.binding.root.context)))
                    .into(productHolder.binding.imvThumbnail)

                val product = item.product
                productHolder.binding.tvName.text = product.name
                productHolder.binding.tvPrice.text =
                    productHolder.binding.root.context.getString(
                        R.string.product_min_sale_price_format,
                        if (product.usePriceRange) {
                            product.rangeSalePrice ?: product.salePrice
                        } else {
                            product.salePrice
                        },
                        product.rangeSalePricePrefix ?: "",
                    )

                // The purchase count shows only when orderCount is neither null nor empty.
                if (product.orderCount.isNullOrEmpty()) {
                    productHolder.binding.tvPurchaseCount.visibility = View.GONE
                } else {
                    productHolder.binding.tvPurchaseCount.visibility = View.VISIBLE
                    productHolder.binding.tvPurchaseCount.text = product.orderCount
                }

                productHolder.binding.imvThumbnail.setOnClickListener {
                    productHolder.listener.onProductClicked(item)
                }

                productHolder.binding.tvAddCart.setOnClickListener {
                    productHolder.listener.onProductPurchaseClicked(item)
                }
            }
        }
    }

    companion object {
        /**
         * Sections are identified by title, so two sections with the same title count as the same
         * row; contents compare only title and description, so a change only in a section's items
         * is not treated as a content change.
         */
        private val sectionDiff =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    // Mixed or foreign types always compare unequal in every callback here, so
                    // DiffUtil treats them as different items.
                    return oldItem is SearchHomeContent && newItem is SearchHomeContent && oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    return oldItem is SearchHomeContent &&
                        newItem is SearchHomeContent &&
                        oldItem.title == newItem.title &&
                        oldItem.description == newItem.description
                }
            }

        /**
         * Grid products are identified by product id; contents compare id, name, shortInfo, the
         * prices, the prefix and both image URLs, and a change in any other field leaves the bound
         * card as it is.
         */
        private val productGridDiff =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    return oldItem is ProductItem && newItem is ProductItem && oldItem.product.id == newItem.product.id
                }

                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    return oldItem is ProductItem &&
                        newItem is ProductItem &&
                        oldItem.product.id == newItem.product.id &&
                        oldItem.product.name == newItem.product.name &&
                        oldItem.product.shortInfo == newItem.product.shortInfo &&
                        oldItem.product.salePrice == newItem.product.salePrice &&
                        oldItem.product.rangeSalePrice == newItem.product.rangeSalePrice &&
                        oldItem.product.rangeSalePricePrefix == newItem.product.rangeSalePricePrefix &&
                        oldItem.product.productImageUrl == newItem.product.productImageUrl &&
                        oldItem.productImageFullUrl == newItem.productImageFullUrl
                }
            }

        /**
         * Identity is the product id, as in the grid; contents compare orderCount in place of
         * shortInfo, matching the purchase count the horizontal card shows.
         */
        private val productHorizontalDiff =
            object : DiffUtil.ItemCallback<Any>() {
                override fun areItemsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    return oldItem is ProductItem && newItem is ProductItem && oldItem.product.id == newItem.product.id
                }

                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean {
                    return oldItem is ProductItem &&
                        newItem is ProductItem &&
                        oldItem.product.id == newItem.product.id &&
                        oldItem.product.name == newItem.product.name &&
                        oldItem.product.salePrice == newItem.product.salePrice &&
                        oldItem.product.rangeSalePrice == newItem.product.rangeSalePrice &&
                        oldItem.product.salePrice == newItem.product.salePrice &&
                        oldItem.product.rangeSalePricePrefix == newItem.product.rangeSalePricePrefix &&
                        oldItem.product.orderCount == newItem.product.orderCount &&
                        oldItem.product.productImageUrl == newItem.product.productImageUrl &&
                        oldItem.productImageFullUrl == newItem.productImageFullUrl
                }
            }
    }
}
