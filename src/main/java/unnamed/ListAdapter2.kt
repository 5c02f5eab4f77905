/*
 * A RecyclerView adapter whose behaviour is fixed when it is built. Each constructor takes one
 * host or listener type, sets an integer `kind` and hands a shared callback object to the base
 * class. `getItemCount`, `getItemViewType`, `onCreateViewHolder` and `onBindViewHolder` all branch
 * on `kind`, so each kind number must mean the same list in all four. Creation inflates a layout,
 * looks up its required child views, wraps them in a binding and builds a holder that gets the
 * listener cast back to its real type. Binding then casts the holder and the item to that kind's
 * types, fills the views and attaches click handlers that carry the holder and item.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import java.util.Locale
import java.util.regex.Pattern
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import pribedor.carrot.activity.TxListActivity
import pribedor.carrot.activity.UserInfoActivity
import pribedor.carrot.fragment.search.SearchEmptyResultFragment
import pribedor.carrot.network.rest.model.office.PriceRange
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption
import pribedor.carrot.production.R

/**
 * One adapter class serving several lists; [kind] selects which list it drives.
 */
class ListAdapter2 : BaseListAdapter2<Any, RecyclerView.ViewHolder> {
    /**
     * Set once by a constructor, to a value from 0 to 6. Values 0 to 5 have their own branches in
     * each `when`; 6 (the user info list) falls into the `else` branches.
     */
    val kind: Int
    /**
     * Kept as `Any` so that one field fits every kind. `onCreateViewHolder` casts it back to the
     * type that the matching constructor accepted, so the kind and the listener type must stay
     * paired.
     */
    val listener: Any

    companion object {
        @JvmField val priceRangeKind = ItemCallbackKind(4)
        @JvmField val orderListKind = ItemCallbackKind(10)
        @JvmField val popularKeywordsKind = ItemCallbackKind(11)
        @JvmField val priceOptionsKind = ItemCallbackKind(12)
        @JvmField val suggestionKeywordKind = ItemCallbackKind(16)
        @JvmField val txListKind = ItemCallbackKind(21)
        @JvmField val userInfoKind = ItemCallbackKind(22)
    }

    /**
     * Kind 4, the suggestion keyword list. The number given to `ItemCallbackKind` is unrelated to
     * `kind`, and only `kind` picks the branches below.
     */
    constructor(listener: SuggestionListener) : super(suggestionKeywordKind) {
        this.kind = 4
        this.listener = listener
    }

    /**
     * Kind 2, the popular keyword list. It uses two view types: a title header and keyword bodies.
     */
    constructor(b: SearchEmptyResultFragment) : super(popularKeywordsKind) {
        this.kind = 2
        this.listener = b
    }

    /**
     * Kind 6. It is handled by the `else` branches and gets an extra footer row after the items.
     */
    constructor(b: UserInfoActivity) : super(userInfoKind) {
        this.kind = 6
        this.listener = b
    }

    /**
     * Kind 5, the transaction list. It has summary header, month header and entry rows.
     */
    constructor(b: TxListActivity) : super(txListKind) {
        this.kind = 5
        this.listener = b
    }

    /**
     * Kind 0, the price range list.
     */
    constructor(listener: PriceRangeListener) : super(priceRangeKind) {
        this.kind = 0
        this.listener = listener
    }

    /**
     * Kind 1, the order list.
     */
    constructor(b: OrderClickListener) : super(orderListKind) {
        this.kind = 1
        this.listener = b
    }

    /**
     * Kind 3, the price option list. `onCreateViewHolder` casts the stored value back to
     * `PriceOptionListener` before giving it to the holder.
     */
    constructor(dl: PriceOptionListener) : super(priceOptionsKind) {
        this.kind = 3
        this.listener = dl as RecyclerView.ViewHolder
    }

    /**
     * Only kind 6 differs from the base count. For example, 3 items give 4 rows: positions 0–2 are
     * items and position 3 is the footer. Code that calls `getItem` must therefore never reach
     * position `currentList.size`.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            // the user info list ends with a footer row
            6 -> currentList.size + 1
            else -> super.getItemCount()
        }
    }

    /**
     * The view type returned here is the `viewType` that `onCreateViewHolder` later receives, so
     * the numbers must match its branches. Kinds 0, 1, 3 and 4 keep the base value and use a
     * single layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            // `SearchTitleItem` becomes the header (0), and every other search item becomes a
            // keyword body (1).
            2 -> if (getItem(position) is SearchTitleItem) {
                0
            } else {
                1
            }
            // The cast throws if an item is not a `TxListItemBase`. Summary rows are type 0,
            // company month headers are type 1, and any other subtype is an entry row (2).
            5 -> when (getItem(position) as TxListItemBase) {
                is TxSummaryItem -> 0
                is TxCompanyItem -> 1
                else -> 2
            }
            // The position just past the last item is the footer. With 3 items, position 3 gives 1
            // and positions 0–2 give 0.
            6 -> if (position == currentList.size) 1 else 0
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch casts the holder and the item to the types that `onCreateViewHolder` and the
     * list for that kind produce. A mismatch throws `ClassCastException` at bind time. Every view
     * that could keep a value from a previous bind is set again on each call, because holders are
     * recycled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            // A price range row shows either an "over minPrice" or an "under maxPrice" text. The
            // text is chosen by whether `minPrice` is present.
            0 -> {
                holder as PriceRangeViewHolder
                val item = getItem(position) as PriceRange
                val binding = holder.binding
                val context = (binding.root as TextView).context
                val minPrice = item.minPrice
                val textView = binding.root as TextView
                if (minPrice != null) {
                    textView.text = context.getString(
                        R.string.setting_price_range_selected_range_over_format,
                        PriceUtils.toDisplayAmount(item.minPrice)
                    )
                } else {
                    textView.text = context.getString(
                        R.string.setting_price_range_selected_range_under_format,
                        PriceUtils.toDisplayAmount(item.maxPrice)
                    )
                }
                // A null rate counts as 0. For example, null or 0 appends nothing, and 15 appends
                // the max-discount suffix built from 15.
                if ((item.displayDiscountRate ?: 0) > 0) {
                    textView.append(
                        context.getString(R.string.discount_price_range_item_max_discount_percent, item.displayDiscountRate)
                    )
                }
                // A new handler is built on each bind, so a recycled row always reports the item
                // it currently shows.
                textView.setOnClickListener(ClickHandler(15, holder, item))
            }
            // An order row shows the creation date, the status, the expected delivery date and a
            // product summary.
            1 -> {
                holder as OrderViewHolder
                val item = getItem(position) as OrderListItem
                val binding = holder.binding
                val context = binding.root.context
                val createdAt = item.order.createdAt
                val orderDateView = binding.orderDateView
                val basket = item.order
                if (createdAt != null) {
                    // `createdAt` is epoch milliseconds, read in the Asia/Seoul zone. A time
                    // exactly on the hour (for example 14:00) picks the on-time pattern, and 14:05
                    // picks the regular one.
                    val created = ZonedDateTime.ofInstant(Instant.ofEpochMilli(createdAt), ZoneId.of("Asia/Seoul"))
                    val pattern = context.getString(
                        if (created.minute == 0) R.string.order_list_date_format_on_time
                        else R.string.order_list_date_format
                    )
                    // The pattern comes from a string resource, so the formatter is built on each
                    // bind with the device's default locale.
                    val locale = Locale.getDefault()
                    val builder = DateTimeFormatterBuilder()
                    builder.appendPattern(pattern)
                    orderDateView.text = builder.toFormatter(locale).format(created)
                } else {
                    // The text is cleared so that a recycled row does not keep the previous
                    // order's date.
                    orderDateView.text = ""
                }
                // Both the color and the label come from the status value, so each status must
                // provide `colorRes` and `label`.
                val statusColor = ContextCompat.getColor(context, basket.status.colorRes)
                val statusView = binding.statusView as TextView
                statusView.setTextColor(statusColor)
                statusView.setText(basket.status.label)
                val expectedDeliveryView = binding.expectedDeliveryView
                // A cancelled order hides the delivery line even when a date exists. Otherwise the
                // line shows only when a date is present, and the `else` hides it again for
                // recycled rows.
                if (basket.status == OrderStatus.CANCELED) {
                    expectedDeliveryView.visibility = View.GONE
                } else if (basket.expectedDeliveryDate != null) {
                    // The weekday name always uses `Locale.KOREAN`, whatever the device locale.
                    val delivery = ZonedDateTime.ofInstant(Instant.ofEpochMilli(basket.expectedDeliveryDate!!), ZoneId.of("Asia/Seoul"))
                    expectedDeliveryView.visibility = View.VISIBLE
                    val date = delivery.toLocalDate()
                    expectedDeliveryView.text = context.getString(
                        R.string.month_day_format2,
                        date.monthValue,
                        date.dayOfMonth,
                        date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.KOREAN)
                    )
                } else {
                    expectedDeliveryView.visibility = View.GONE
                }
                // A null count is treated as 0. For example, 3 items show the first item's name
                // plus "2 more", while 0 or 1 shows the name alone.
                val itemCount: Long = basket.itemCount ?: 0L
                val productNameView = binding.productNameView
                if (itemCount > 1L) {
                    productNameView.text = context.getString(
                        R.string.item_summery_extra, basket.firstItemName, itemCount - 1L
                    )
                } else {
                    productNameView.text = basket.firstItemName
                }
                (binding.container as ConstraintLayout).setOnClickListener(ClickHandler(28, holder, item))
            }
            // A header holder shows the title, and a body holder rebuilds its row of keyword
            // chips. A holder of any other type is left untouched.
            2 -> {
                val item = getItem(position) as SearchItem
                if (holder is PopularKeywordsHeaderHolder) {
                    val titleItem = if (item is SearchTitleItem) item else null
                    titleItem?.let { title ->
                        holder.binding.textView.text = title.title
                    }
                } else if (holder is PopularKeywordsBodyHolder) {
                    val contentItem = if (item is SearchContentItem) item else null
                    contentItem?.let {
                        // The unchecked cast does not inspect the elements, so a non-string entry
                        // would only fail when the loop reads it.
                        @Suppress("UNCHECKED_CAST")
                        val keywordList = contentItem.keywordList as List<String>
                        (holder.binding.contentView as FlexboxLayout).removeAllViews()
                        for (k in keywordList) {
                            val binding = holder.binding
                            val context = (binding.root as ConstraintLayout).context
                            // Each keyword becomes a new TextView chip with 20dp horizontal and
                            // 10dp vertical padding. `ConditionChecker.dpToPx` converts these for
                            // the current context.
                            val keywordView = TextView(context)
                            keywordView.apply {
                                text = k
                                setTextColor(ContextCompat.getColor(getContext(), R.color.fp_navy))
                                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_popular_search_keyword)
                                setPadding(
                                    ConditionChecker.dpToPx(20, getContext()),
                                    ConditionChecker.dpToPx(10, getContext()),
                                    ConditionChecker.dpToPx(20, getContext()),
                                    ConditionChecker.dpToPx(10, getContext())
                                )
                                // The 10dp right and bottom margins space the chips apart inside
                                // the flexbox as it wraps them.
                                layoutParams =
                                    FlexboxLayout.LayoutParams(
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    ).also { layoutParams ->
                                        layoutParams.setMargins(
                                            0,
                                            0,
                                            ConditionChecker.dpToPx(10, getContext()),
                                            ConditionChecker.dpToPx(10, getContext())
                                        )
                                    }
                                // The click handler carries the keyword string itself, not a list
                                // item.
                                setOnClickListener(ClickHandler(29, holder, k))
                            }
                            (binding.contentView as FlexboxLayout).addView(keywordView)
                        }
                    }
                }
            }
            // A price option row colors its price text from the option's `colorCode`, or uses
            // black when there is none.
            3 -> {
                holder as PriceOptionViewHolder
                val item = getItem(position) as ProductPriceOption
                val colorCode = item.colorCode
                val binding = holder.binding
                // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot
                // read, so only non-empty codes reach it.
                if (colorCode != null && !item.colorCode.isEmpty()) {
                    (binding.secondaryView as TextView).setTextColor(Color.parseColor(item.colorCode))
                } else {
                    (binding.secondaryView as TextView).setTextColor(
                        ContextCompat.getColor((binding.root as ConstraintLayout).context, R.color.fp_black)
                    )
                }
                (binding.primaryView as TextView).text = item.conditionString
                (binding.secondaryView as TextView).text = item.salePriceString
                // A row is given a click handler only when its action is non-empty. Passing null
                // removes a handler left over from a recycled row.
                if (item.action != null && !item.action!!.isEmpty()) {
                    (binding.root as ConstraintLayout).setOnClickListener(ClickListener(0, holder, item))
                } else {
                    (binding.root as ConstraintLayout).setOnClickListener(null)
                }
            }
            // The suggestion text starts fully bold. Each literal match of the typed keyword is
            // then reset to normal weight.
            4 -> {
                holder as SuggestionKeywordViewHolder
                val item = getItem(position)
                val keywordItem = item as SuggestionKeywordItem
                val binding = holder.binding
                val keywordView = binding.textView
                val value = keywordItem.value
                val keyword = keywordItem.keyword
                val spannableString = SpannableString(value)
                // Both typefaces are created on each bind, from the sans-serif family.
                val bold: Typeface = Typeface.create("sans-serif", Typeface.BOLD)
                val normal: Typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                spannableString.setSpan(
                    TypefaceSpan(bold),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // the typed keyword is shown in normal weight, the rest of the suggestion in bold
                if (!keyword.isBlank()) {
                    val pattern = Pattern.quote(keyword)
                    // Matching is case-sensitive. For example, the value "apple pie" with the
                    // keyword "pie" matches 6..8, and the span covers 6 up to 9, because the span
                    // end is exclusive.
                    for (match in Regex(pattern).findAll(value, 0)) {
                        spannableString.setSpan(
                            TypefaceSpan(normal),
                            match.range.first,
                            match.range.last + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                keywordView.text = spannableString
                binding.textView.setOnClickListener(ClickListener(1, holder, keywordItem))
            }
            // Kind 5 binds by holder type, and each branch fills only the item subtype it expects.
            // A holder that gets a different item subtype is left unchanged.
            5 -> {
                val item = getItem(position) as TxListItemBase
                if (holder is CompanySummaryHeaderHolder) {
                    if (item is TxSummaryItem) {
                        val binding = holder.binding
                        val root = binding.root
                        binding.secondaryText.text = root.context.getString(
                            R.string.tx_company_summery_header_title_negative, item.companyName
                        )
                        // The amount is negated before formatting. For example, a price of 5000 is
                        // shown through `price_format` as -5000.
                        binding.primaryText.text = root.context.getString(R.string.price_format, -item.price)
                    }
                } else if (holder is CommonSectionHeaderHolder) {
                    // A month header shows the year and month of the summary date. When there is
                    // no summary, the text keeps its previous value.
                    if (item is TxCompanyItem) {
                        val summary = item.summary
                        if (summary != null) {
                            val binding = holder.binding
                            val titleView = binding.contentView as TextView
                            val context = (binding.root as TextView).context
                            val date = summary.date
                            titleView.text = context.getString(R.string.year_month_format, date.year, date.monthValue)
                        }
                    }
                } else {
                    // Entry rows must use `TxListItemViewHolder`. Any other holder type reaching
                    // this point throws.
                    if (holder !is TxListItemViewHolder) {
                        throw IllegalArgumentException("Unsupported view type")
                    }
                    if (item is TxDetailItem) {
                        // Entry timestamps use the device's time zone, unlike the fixed Seoul zone
                        // of the order list.
                        val dateTime = ZonedDateTime.ofInstant(item.timestamp, ZoneId.systemDefault())
                        val binding = holder.binding
                        val root = binding.root as LinearLayout
                        binding.searchSectionHorizontalResultItemViewDescription.text =
                            root.context.getString(R.string.day_format, dateTime.dayOfMonth)
                        val title = item.title
                        val titleView = binding.searchSectionHorizontalResultItemViewTitle as TextView
                        // A non-empty title with quantity 3 shows the title plus "2 more". A
                        // quantity of null or 1 shows the bare title. A missing or empty title
                        // falls back to the transaction type's description.
                        if (title != null && title.length != 0) {
                            val quantity = item.quantity
                            if (quantity != null && quantity > 1L) {
                                titleView.text = root.context.getString(R.string.item_summery_extra, title, quantity - 1L)
                            } else {
                                titleView.text = title
                            }
                        } else {
                            titleView.text = item.txType.desc
                        }
                        val delta = item.delta
                        // A negative delta is shown in navy, and zero or a positive delta in
                        // orange.
                        val priceColor = ContextCompat.getColor(
                            root.context, if (delta < 0L) R.color.fp_navy else R.color.fp_orange
                        )
                        val priceView = binding.searchSectionHorizontalResultItemViewPrice
                        priceView.setTextColor(priceColor)
                        // `plusSign` chooses the format that marks positive amounts. Otherwise the
                        // plain price format is used.
                        priceView.text = if (item.plusSign) {
                            root.context.getString(R.string.tx_list_plus_price_format, delta)
                        } else {
                            root.context.getString(R.string.price_format, delta)
                        }
                        val itemArea = binding.txItemArea as LinearLayout
                        // The listener is always attached. `isClickable` is set afterwards because
                        // attaching a click listener makes a view clickable, so only rows with a
                        // basket end up clickable.
                        itemArea.setOnClickListener(ClickListener(8, item, holder))
                        itemArea.isClickable = item.basket != null
                    }
                }
            }
            else -> {
                // The footer builds two texts from format resources with link spans.
                // `LinkMovementMethod` is set on both so taps on those spans reach their handlers.
                if (holder is UserInfoFooterHolder) {
                    val binding = holder.binding
                    val root = binding.root
                    binding.primaryText.text = SpanList(
                        listOf(StyleEntry(4), LinkEntry(2, holder))
                    ).let { links ->
                        TextFormatter.format(links, R.string.user_info_footer, root.context.getString(R.string.contact))
                    }
                    binding.primaryText.movementMethod = LinkMovementMethod.getInstance()
                    val context = root.context
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The version text's link entry is given the system clipboard service.
                    val versionLinks = SpanList(listOf(LinkEntry(1, clipboardManager)))
                    // Language and country are worked out once and cached in `CommonUtils`. For
                    // "zh" the full locale string, for example "zh_TW", is kept so Chinese
                    // variants stay distinct.
                    var language = CommonUtils.language
                    if (language == null) {
                        language = Locale.getDefault().language
                        if (language == "zh") {
                            language = Locale.getDefault().toString()
                        }
                        CommonUtils.language = language
                    }
                    var country = CommonUtils.country
                    if (country == null) {
                        // `Locale.US` keeps the upper-casing free of locale-specific case rules,
                        // such as the Turkish dotted i.
                        country = Locale.getDefault().country.uppercase(Locale.US)
                        CommonUtils.country = country
                    }
                    // The format arguments are the two literal values, the device manufacturer,
                    // the model, the SDK level, and the cached language and country.
                    val builder: SpannableStringBuilder = TextFormatter.format(
                        versionLinks,
                        R.string.debug_info,
                        "1.12.5",
                        796,
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                        language,
                        country
                    )
                    binding.secondaryText.text = builder
                    binding.secondaryText.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // A plain info row. A null key or value is shown as an empty string, so a
                    // recycled row never keeps old text.
                    holder as UserInfoItemViewHolder
                    val item = getItem(position) as UserInfoItem
                    val binding = holder.binding
                    binding.primaryText.text = item.key() ?: ""
                    binding.secondaryText.text = item.value() ?: ""
                }
            }
        }
    }

    /**
     * Each branch inflates its layout without attaching it to the parent, as RecyclerView
     * requires. It then looks up each required child view and throws `NullPointerException` naming
     * the first ID it cannot find. The `missingId` variable is moved forward before each lookup so
     * that the message names the view that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                // A single-view layout whose root is itself the TextView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.discount_price_range_selector_item, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                val binding = SingleViewBinding(0, textView)
                return PriceRangeViewHolder(binding, listener as PriceRangeListener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.order_list_item, parent, false)
                val layout = view as ConstraintLayout
                // The lookups run in this order: arrow, status container, delivery date, order
                // date, product name, then status text. The arrow and the status container are
                // only checked for presence.
                var missingId = R.id.iv_arrow
                if (ViewFinder.findChildViewById(R.id.iv_arrow, view) as ImageView? != null) {
                    missingId = R.id.ll_order_status
                    if (ViewFinder.findChildViewById(R.id.ll_order_status, view) as LinearLayout? != null) {
                        missingId = R.id.tv_expected_delivery_date
                        val expectedDeliveryView = ViewFinder.findChildViewById(R.id.tv_expected_delivery_date, view) as TextView?
                        if (expectedDeliveryView != null) {
                            missingId = R.id.tv_order_date
                            val orderDateView = ViewFinder.findChildViewById(R.id.tv_order_date, view) as TextView?
                            if (orderDateView != null) {
                                missingId = R.id.tv_order_product_name
                                val productNameView = ViewFinder.findChildViewById(R.id.tv_order_product_name, view) as TextView?
                                if (productNameView != null) {
                                    missingId = R.id.tv_order_status
                                    val statusView = ViewFinder.findChildViewById(R.id.tv_order_status, view) as TextView?
                                    if (statusView != null) {
                                        // The root layout is passed twice: once as the binding
                                        // root and once as the container that `onBindViewHolder`
                                        // makes clickable.
                                        val binding = OrderItemBinding(
                                            layout, layout, expectedDeliveryView, orderDateView, productNameView, statusView, 0
                                        )
                                        return OrderViewHolder(binding, listener as OrderClickListener)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // View type 0 (from `getItemViewType`) gets the title header. Any other value gets the
            // keyword body holder, which also receives the fragment as its listener.
            2 -> {
                val holder: RecyclerView.ViewHolder
                if (viewType == 0) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_keywords_header_item, parent, false)
                    val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                    if (titleView == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title)
                        )
                    }
                    val layout = view as ConstraintLayout
                    holder = PopularKeywordsHeaderHolder(SuggestionKeywordBinding(layout, titleView, 1))
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_keywords_body_item, parent, false)
                    val keywordsLayout = ViewFinder.findChildViewById(R.id.fbl_keywords, view) as FlexboxLayout?
                    if (keywordsLayout == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.fbl_keywords)
                        )
                    }
                    val layout = view as ConstraintLayout
                    holder = PopularKeywordsBodyHolder(
                        LocalOfficeSelectorBinding(layout, keywordsLayout, 7),
                        listener as SearchEmptyResultFragment
                    )
                }
                return holder
            }
            // The holder needs the condition text and the price text. `onBindViewHolder` reads
            // them as the primary and secondary views.
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.price_options_item, parent, false)
                var missingId = R.id.tv_condition
                val conditionView = ViewFinder.findChildViewById(R.id.tv_condition, view) as TextView?
                if (conditionView != null) {
                    missingId = R.id.tv_price
                    val priceView = ViewFinder.findChildViewById(R.id.tv_price, view) as TextView?
                    if (priceView != null) {
                        val layout = view as ConstraintLayout
                        val binding = PriceOptionBinding(layout, conditionView as View, priceView as View, 2)
                        // The stored value is cast back to `PriceOptionListener` before it is
                        // given to the holder.
                        val optionListener = listener as RecyclerView.ViewHolder
                        return PriceOptionViewHolder(binding, optionListener as PriceOptionListener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The suggestion row needs only its keyword TextView.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.suggestion_keyword_item, parent, false)
                val keywordView = ViewFinder.findChildViewById(R.id.tv_keyword, view) as TextView?
                if (keywordView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_keyword)
                    )
                }
                val layout = view as ConstraintLayout
                return SuggestionKeywordViewHolder(
                    SuggestionKeywordBinding(layout, keywordView, 2),
                    listener as SuggestionListener
                )
            }
            // View type 0 builds the summary header and 1 builds the month section header. Every
            // other value builds an entry row.
            5 -> {
                if (viewType == 0) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.tx_list_company_summery_header, parent, false)
                    var missingId = R.id.tx_list_company_summery_header_desc
                    val descView = ViewFinder.findChildViewById(R.id.tx_list_company_summery_header_desc, view) as TextView?
                    if (descView != null) {
                        missingId = R.id.tx_list_company_summery_header_title
                        val titleView = ViewFinder.findChildViewById(R.id.tx_list_company_summery_header_title, view) as TextView?
                        if (titleView != null) {
                            val layout = view as LinearLayout
                            return CompanySummaryHeaderHolder(UserInfoBinding(layout, descView, titleView, 3))
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                if (viewType != 1) {
                    // An entry row needs its tappable area, delta, day and summary views, and it
                    // gets the activity as its listener.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.tx_list_item, parent, false)
                    var missingId = R.id.tx_item_area
                    val itemArea = ViewFinder.findChildViewById(R.id.tx_item_area, view) as LinearLayout?
                    if (itemArea != null) {
                        missingId = R.id.tx_list_item_balance_delta
                        val deltaView = ViewFinder.findChildViewById(R.id.tx_list_item_balance_delta, view) as TextView?
                        if (deltaView != null) {
                            missingId = R.id.tx_list_item_day
                            val dayView = ViewFinder.findChildViewById(R.id.tx_list_item_day, view) as TextView?
                            if (dayView != null) {
                                missingId = R.id.tx_list_item_summery
                                val summaryView = ViewFinder.findChildViewById(R.id.tx_list_item_summery, view) as TextView?
                                if (summaryView != null) {
                                    val layout = view as LinearLayout
                                    val binding = SearchSectionHorizontalBinding(layout, itemArea, deltaView, dayView, summaryView)
                                    return TxListItemViewHolder(binding, listener as TxListActivity)
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // View type 1: the section header's root is itself the TextView, which is passed
                // as both root and content view.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.common_list_section_header, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                return CommonSectionHeaderHolder(LocalOfficeSelectorBinding(textView, textView, 2))
            }
            else -> {
                // Each holder creation for the user info list is logged with its view type.
                Log.d("UserInfoItemAdapter", "onCreateViewHolder : " + viewType.toString())
                // View type 1 is the footer row that `getItemCount` adds. Its two TextViews carry
                // the support text and the version text.
                if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.user_info_footer, parent, false)
                    var missingId = R.id.user_info_footer_support
                    val supportView = ViewFinder.findChildViewById(R.id.user_info_footer_support, view) as TextView?
                    if (supportView != null) {
                        missingId = R.id.user_info_footer_version_view
                        val versionView = ViewFinder.findChildViewById(R.id.user_info_footer_version_view, view) as TextView?
                        if (versionView != null) {
                            val layout = view as LinearLayout
                            return UserInfoFooterHolder(
                                UserInfoBinding(layout, supportView, versionView, 4),
                                listener as UserInfoActivity
                            )
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Every other view type builds a plain key/value row.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.user_info_item, parent, false)
                var missingId = R.id.user_info_item_key
                val keyView = ViewFinder.findChildViewById(R.id.user_info_item_key, view) as TextView?
                if (keyView != null) {
                    missingId = R.id.user_info_item_value
                    val valueView = ViewFinder.findChildViewById(R.id.user_info_item_value, view) as TextView?
                    if (valueView != null) {
                        val layout = view as LinearLayout
                        return UserInfoItemViewHolder(UserInfoBinding(layout, keyView, valueView, 5))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
