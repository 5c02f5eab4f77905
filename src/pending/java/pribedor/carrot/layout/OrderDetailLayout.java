/*
 * Shows one order's details in a pull-to-refresh list. The constructor inflates the header and
 * footer views once. Each onNext refills them from an OrderDetail and passes them, wrapped in
 * SectionItem, to the OrderDetailAdapter along with the order's item models. A swipe posts
 * REQUEST_ORDER_DETAIL_INFO on the screen's event bus with this layout in the request, and results
 * come in through onNext, onError and onLoadComplete. The header and footer views are reused
 * across loads, so every load rewrites their text, colors and visibility.
 */
package pribedor.carrot.layout;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.layout.adapter.OrderDetailAdapter;
import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.App;
import unnamed.AlertDialogBuilder;
import unnamed.CancelClickListener;
import unnamed.CancelRequestErrorHandler;
import unnamed.CancelRequestHandler;
import unnamed.CarrotContext;
import unnamed.Clock;
import unnamed.ContextResources;
import unnamed.DividerDecoration;
import unnamed.ErrorContext;
import unnamed.ErrorInfo;
import unnamed.Filter;
import unnamed.ItemFilter;
import unnamed.ItemForEachHandler;
import unnamed.LayoutId;
import unnamed.LinkHelper;
import unnamed.ListChain;
import unnamed.NoOpAction;
import unnamed.OrderDate;
import unnamed.OrderDetail;
import unnamed.OrderDetailContactListener;
import unnamed.OrderDetailErrorContactListener;
import unnamed.OrderDetailErrorDismissHandler;
import unnamed.OrderDetailLogoPressHandler;
import unnamed.OrderDetailModel;
import unnamed.OrderDetailRequest;
import unnamed.OrderItem;
import unnamed.OrderItemModel;
import unnamed.ReorderClickListener;
import unnamed.ScreenHolder;
import unnamed.SectionItem;
import unnamed.SectionType;
import unnamed.StatusInfo;
import unnamed.StickyHeaderDecoration;
import unnamed.TitleClickListener;

/**
 * Uses order_detail_layout through LayoutId and also acts as the swipe refresh listener of its own
 * list.
 */
@LayoutId(R.layout.order_detail_layout)
public class OrderDetailLayout extends CarrotObservableBaseLayout
        implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView titleView;

    @BindView(R.id.order_detail_list)
    public EasyRecyclerView orderDetailView;

    /**
     * Holds every row. Its orderDetailModel is replaced on each onNext and is null after a null
     * payload.
     */
    public OrderDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * The views from here down are inflated once in the constructor against the list's
     * RecyclerView without being attached. They are then reused as section rows on every load.
     */
    public RelativeLayout summaryHeader;
    public LinearLayout reorderArea;
    public TextView summaryTitle;
    public TextView summaryDesc;

    public RelativeLayout statusHeader;
    public ImageView statusImage;
    public TextView statusTitle;
    public TextView statusPrice;
    public TextView statusDesc;
    public TextView requirementsHeader;

    public RelativeLayout cancelFooter;
    public Button cancelButton;

    public RelativeLayout refundFooter;
    public TextView refundText;

    public RelativeLayout totalPriceFooter;
    public TextView totalPriceText;

    public RelativeLayout deliveryFeeFooter;
    public TextView deliveryFeeText;

    public CommonLayouts.CompanyInfoFooter companyInfoFooter;
    public CommonLayouts.AttentionInfoFooter attentionInfoFooter;
    public CommonLayouts.DeliveryFeeDescriptionsFooter deliveryFeeDescriptionsFooter;

    /**
     * Patterns come from the comma_total_price and comma_price strings. totalPriceFormat is used
     * for the status header sum, and priceFormat for the subtotal and delivery fee footers.
     */
    public DecimalFormat totalPriceFormat;
    public DecimalFormat priceFormat;

    /**
     * Combined with each Throwable in ErrorInfo to build the error dialog's title and message.
     */
    public final ErrorContext errorContext;

    /**
     * Result of the element chain built in onNext. It is null when the order has no element list.
     */
    public Filter.Result<?> filteredItems;

    /**
     * Bound fields such as titleView and orderDetailView are dereferenced right after super
     * returns, so they must already be assigned by then. This builds all reusable rows and wires
     * listeners and decorations. Nothing is shown until onNext.
     */
    public OrderDetailLayout(final ScreenHolder<OrderDetailActivity.Event> screenHolder, ErrorContext errorContext) {
        super(screenHolder);
        this.errorContext = errorContext;

        adapter = new OrderDetailAdapter(screenHolder);
        layoutManager = new LinearLayoutManager(screenHolder.context, RecyclerView.VERTICAL, false);

        titleView.setOnClickListener(new TitleClickListener(screenHolder));
        orderDetailView.setLayoutManager(layoutManager);

        final CarrotContext<OrderDetailActivity.Event> context = screenHolder.context;
        totalPriceFormat = new DecimalFormat(context.getString(R.string.comma_total_price));
        priceFormat = new DecimalFormat(context.getString(R.string.comma_price));

        // Summery Section
        {
            // attachToRoot is false, so the RecyclerView parent only supplies layout params. The
            // view is added later as a section row.
            summaryHeader =
                    (RelativeLayout) LayoutInflater.from(context)
                            .inflate(
                                    R.layout.order_detail_summery_header,
                                    orderDetailView.getRecyclerView(),
                                    false);

            reorderArea = summaryHeader.findViewById(R.id.order_detail_reorder_btn);
            // The listener gets this layout. onNext hides reorderArea when the order is not
            // reorderable.
            reorderArea.setOnClickListener(new ReorderClickListener(this));


            summaryTitle = summaryHeader.findViewById(R.id.order_detail_summery_title);
            summaryDesc = summaryHeader.findViewById(R.id.order_detail_summery_desc);
        }

        // Status Section
        {
            statusHeader =
                    (RelativeLayout) LayoutInflater.from(context)
                            .inflate(
                                    R.layout.order_detail_status_header,
                                    orderDetailView.getRecyclerView(),
                                    false);
            statusImage = statusHeader.findViewById(R.id.order_detail_item_status_header_image);
            statusTitle = statusHeader.findViewById(R.id.order_detail_item_status_header_title);
            statusPrice = statusHeader.findViewById(R.id.order_detail_item_status_header_priced);
            statusDesc = statusHeader.findViewById(R.id.order_list_complete_header_desc);
            // A bare TextView row, later tagged SectionType.REQUIREMENTS when it is handed to the
            // adapter.
            requirementsHeader =
                    (TextView) LayoutInflater.from(context)
                            .inflate(
                                    R.layout.order_detail_requirements_header,
                                    orderDetailView.getRecyclerView(),
                                    false);
        }

        // Cancel order button Section
        {
            cancelFooter =
                    (RelativeLayout) LayoutInflater.from(context)
                            .inflate(
                                    R.layout.order_detail_cancel_footer,
                                    orderDetailView.getRecyclerView(),
                                    false);

            cancelButton = cancelFooter.findViewById(R.id.order_detail_cancel_footer_cancel_btn);
            // The listener gets this layout. The footer itself is only added in onNext for
            // cancelable orders.
            cancelButton.setOnClickListener(new CancelClickListener(this));
        }

        {
            refundFooter =
                    (RelativeLayout)
                            LayoutInflater.from(context)
                                    .inflate(
                                            R.layout.order_detail_refund_footer,
                                            orderDetailView.getRecyclerView(),
                                            false);
            // Added to the list only for refundable orders.
            refundText = refundFooter.findViewById(R.id.order_detail_refund_footer_text);
        }

        {
            totalPriceFooter =
                    (RelativeLayout)
                            LayoutInflater.from(context)
                                    .inflate(
                                            R.layout.order_detail_total_price_footer,
                                            orderDetailView.getRecyclerView(),
                                            false);
            totalPriceText = totalPriceFooter.findViewById(R.id.order_detail_total_price_text);

            // Filled with the order's delivery fee, or 0 when the order has none.
            deliveryFeeFooter =
                    (RelativeLayout)
                            LayoutInflater.from(context)
                                    .inflate(
                                            R.layout.delivery_fee_footer_layout,
                                            orderDetailView.getRecyclerView(),
                                            false);
            deliveryFeeText = deliveryFeeFooter.findViewById(R.id.delivery_fee_text);
        }

        // Set linkify to TextViews
        LinkHelper.linkify(
                "tel:",
                refundText,
                R.string.order_detail_refund_text,
                OrderDetailContactListener.INSTANCE,
                context.getString(R.string.contact));

        // Built once here. The delivery fee descriptions footer starts with an empty list and
        // receives the order's descriptions in onNext when there are any.
        companyInfoFooter = new CommonLayouts.CompanyInfoFooter(context, orderDetailView);
        attentionInfoFooter = new CommonLayouts.AttentionInfoFooter(context, orderDetailView);
        deliveryFeeDescriptionsFooter =
                new CommonLayouts.DeliveryFeeDescriptionsFooter(
                        context, orderDetailView, Collections.emptyList());

        orderDetailView.a_5.g(new DividerDecoration(screenHolder.context));

        // headerEnabled is set before the decoration is registered on the list.
        final StickyHeaderDecoration stickyHeaderDecoration =
                new StickyHeaderDecoration(adapter);
        stickyHeaderDecoration.headerEnabled = true;
        orderDetailView.a_5.g(stickyHeaderDecoration);

        // Set after the decorations. The refresh indicator uses the five branding colors, and
        // swipes call onRefresh.
        orderDetailView.setAdapter(adapter);
        orderDetailView.setRefreshingColorResources(
                R.color.branding_color1,
                R.color.branding_color2,
                R.color.branding_color3,
                R.color.branding_color4,
                R.color.branding_color5);
        orderDetailView.setRefreshListener(this);

        adapter.a_6 = false;
    }

    @Override
    public void initLayout() {
        // Logo presses go to OrderDetailLogoPressHandler. Cancel requests get a result handler, an
        // error handler and NoOpAction; both handlers are built with this layout.
        screenHolder.eventBus.observe(
                OrderDetailActivity.Event.ON_LOGO_PRESSED, new OrderDetailLogoPressHandler(this));
        screenHolder.eventBus.subscribe(OrderDetailActivity.Event.ON_REQUEST_ORDER_CANCEL,
                new CancelRequestHandler(this),
                new CancelRequestErrorHandler(this),
                NoOpAction.INSTANCE);
    }

    /**
     * Redraws the list as it stands. It then shows a dialog whose body is the error message, a
     * newline and a tel: contact link. Dismissal goes to OrderDetailErrorDismissHandler.
     */
    @Override
    public void onError(final Throwable throwable) {
        adapter.notifyDataSetChanged();

        final ErrorInfo errorInfo = new ErrorInfo(throwable, errorContext);
        new AlertDialogBuilder(screenHolder.context)
                .show(
                        errorInfo.title,
                        TextUtils.concat(
                                errorInfo.getMessage(),
                                "\n",
                                LinkHelper.createLinkText(
                                        "tel:",
                                        R.string.error_message_contact,
                                        OrderDetailErrorContactListener.INSTANCE,
                                        App.instance.appContext.getString(R.string.contact))),
                        new OrderDetailErrorDismissHandler(this));
    }

    /**
     * Expects an OrderDetail or null. The old rows are removed before the null check, so a null
     * payload ends with an emptied adapter and a null model. Headers go in first, then the priced,
     * conditional and info footers, and the item models last.
     */
    @Override
    public void onNext(final Object data) {
        final OrderDetail orderDetail = (OrderDetail) data;

        adapter.q();

        // Empty the adapter's leading view list and notify the removed range from position 0
        final int leadingCount = adapter.a_4.size();
        // The count is read before clearing because it would be 0 afterwards, and the removal
        // notice would then cover nothing.
        adapter.a_4.clear();
        adapter.notifyItemRangeRemoved(0, leadingCount);

        adapter.clear();
        // A new model per load supplies itemCount and firstItemName for the summary.
        adapter.orderDetailModel =
                orderDetail == null
                        ? null
                        : new OrderDetailModel(
                                orderDetail);

        if (adapter.orderDetailModel == null) {
            return;
        }

        // The ordered-at instant is converted with Clock.systemDefault(). Its year, month and day
        // fill simple_date_format.
        final OrderDate orderDate = OrderDate.ofInstant(
                adapter.orderDetailModel.orderDetail.getOrderedAt(), Clock.systemDefault());

        final CarrotContext<OrderDetailActivity.Event> context = screenHolder.context;
        
        // Summery Section
        {
            // Set on every load, because the reused header may still hold the previous order's
            // state.
            reorderArea.setVisibility(
                    adapter.orderDetailModel.orderDetail.isReorderable() ? View.VISIBLE : View.GONE);
            summaryTitle.setText(
                    context
                            .getString(
                                    R.string.simple_date_format,
                                    orderDate.date.year,
                                    orderDate.date.month,
                                    orderDate.date.day));

            // Example: itemCount 3 with first item Milk formats item_summery_extra with Milk and
            // 2. An itemCount of 1 or 0 shows only the name.
            summaryDesc.setText(
                    adapter.orderDetailModel.itemCount > 1
                            ? context.getString(
                            R.string.item_summery_extra,
                            adapter.orderDetailModel.firstItemName,
                            adapter.orderDetailModel.itemCount - 1)
                            : adapter.orderDetailModel.firstItemName);
        }

        // Status Section
        {
            // Background, icon and text color all come from the order's StatusInfo. Title, price
            // and description all get that same text color.
            final StatusInfo statusInfo = adapter.orderDetailModel.orderDetail.getStatusInfo();
            statusHeader.setBackgroundColor(ContextResources.getColor(context, statusInfo.backgroundColorRes));
            statusImage.setImageDrawable(ContextResources.getDrawable(context, statusInfo.iconRes));
            final int finalColor = ContextResources.getColor(context, statusInfo.textColorRes);
            statusTitle.setTextColor(finalColor);
            statusPrice.setTextColor(finalColor);
            statusDesc.setTextColor(finalColor);
            statusTitle.setText(statusInfo.title);
            requirementsHeader.setText(adapter.orderDetailModel.orderDetail.getRequirements());
        }

        final List<OrderItemModel> orderItems = new ArrayList<>();

        // Subtotal computed from the items. Null items are skipped, and price times quantity is
        // added only when both are set. Example: 2 x 1500 and 1 x 4000 give 7000.
        Long totalPrice = 0L;
        for (final OrderItem orderItem : orderDetail.getItems()) {
            if (orderItem == null) {
                continue;
            }
            // Every non-null item becomes a model, whether or not it has a price.
            orderItems.add(
                    new OrderItemModel(orderDetail.isReorderable(), orderItem));
            if (orderItem.getPrice() != null && orderItem.getQuantity() != null) {
                totalPrice += (orderItem.getPrice() * orderItem.getQuantity());
            }
        }

        // Header rows are passed in this order: summary, status, requirements. Only the last one
        // carries a SectionType.
        adapter.j(new SectionItem(summaryHeader, null));
        adapter.j(
                new SectionItem(
                        statusHeader,
                        null));
        adapter.j(
                new SectionItem(
                        requirementsHeader,
                        SectionType.REQUIREMENTS));

        final List elements = orderDetail.getElements();
        // The chain keeps valid items, drops duplicates, runs ItemForEachHandler on each survivor,
        // then applies ItemFilter.
        filteredItems =
                elements == null
                        ? null
                        : new ListChain<>(elements)
                        .filter(App::isValidItem)
                        .distinct()
                        .peek(new ItemForEachHandler(this))
                        .filterWith(new ItemFilter(this))
                        .collect();

        // A missing fee counts as 0, and a server total, when present, replaces the computed
        // subtotal. Example: subtotal 7000 and fee 3000 show 10000 in the status header, 7000 in
        // the total footer and 3000 in the fee footer.
        Long deliveryFee = orderDetail.getDeliveryFee() != null ? orderDetail.getDeliveryFee() : 0L;
        totalPrice = orderDetail.getTotalPrice() != null ? orderDetail.getTotalPrice() : totalPrice;
        statusPrice.setText(totalPriceFormat.format(totalPrice + deliveryFee));
        totalPriceText.setText(priceFormat.format(totalPrice));
        // Footers are passed in display order: total, delivery fee, the conditional ones, then
        // attention and company info.
        adapter.i(new SectionItem(totalPriceFooter, null));
        deliveryFeeText.setText(priceFormat.format(deliveryFee));
        adapter.i(
                new SectionItem(deliveryFeeFooter, SectionType.BASKET_DELIVERY_FEE));

        // Footers
        if (orderDetail.isCancelable()) {
            // The cancel footer is added only for cancelable orders and the refund footer only for
            // refundable ones. Both can appear together.
            adapter.i(new SectionItem(cancelFooter, null));
        }

        if (orderDetail.isRefundable()) {
            adapter.i(new SectionItem(refundFooter, null));
        }

        // isEmpty is called directly on the descriptions, so the getter has to return a list. The
        // footer is added only when that list has entries.
        if (!adapter.orderDetailModel.orderDetail.getDeliveryFeeDescriptions().isEmpty()) {
            deliveryFeeDescriptionsFooter.descriptionAdapter.descriptions =
                    adapter.orderDetailModel.orderDetail.getDeliveryFeeDescriptions();
            adapter.i(deliveryFeeDescriptionsFooter);
        }

        // With a cancel or refund footer above, the descriptions container gets no top padding;
        // otherwise it takes attention_info_padding_top. The padding is set even when that footer
        // was not added.
        if (orderDetail.isCancelable() || orderDetail.isRefundable()) {
            deliveryFeeDescriptionsFooter.descriptionListContainer.setPadding(0, 0, 0, 0);
        } else {
            final int paddingTopPixels = context.getResources().getDimensionPixelSize(R.dimen.attention_info_padding_top);
            deliveryFeeDescriptionsFooter.descriptionListContainer.setPadding(0, paddingTopPixels, 0, 0);
        }

        // For a non-null order, the attention and company info footers are always the last footers
        // passed.
        adapter.i(attentionInfoFooter);
        adapter.i(companyInfoFooter);

        // Item models are handed over after all header and footer rows.
        adapter.h(orderItems);
    }

    /**
     * Runs the base release first, then unbinds the two info footers if they were built.
     */
    @Override
    public void release() {
        super.release();

        if (attentionInfoFooter != null) {
            attentionInfoFooter.unbind();
        }

        if (companyInfoFooter != null) {
            companyInfoFooter.unbind();
        }
    }

    /**
     * Redraws the list once a load finishes.
     */
    @Override
    public void onLoadComplete() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Logs a pull-to-refresh analytics event, then posts a detail request that holds this layout.
     * The list is rebuilt when onNext arrives.
     */
    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        Analytics.logEvent(
                "\uc8fc\ubb38\uc0c1\uc138 \uc0c8\ub85c\uace0\uce68",
                "\ub9ac\uc2a4\ud2b8 Pull to Refresh");

        screenHolder.eventBus.post(
                OrderDetailActivity.Event.REQUEST_ORDER_DETAIL_INFO, new OrderDetailRequest<>(this));
    }
}
