/*
 * Shows a paged, pull-to-refresh order list. requestOrders posts REQUEST_ORDER_INFO with an offset
 * and page size; each order then arrives in its own onNext call, and onLoadComplete ends the page.
 * isRefreshing marks a pending refresh, and the first callback that sees it clears the old rows.
 * So a refresh replaces the list, while load-more appends to it.
 */
package pribedor.carrot.layout;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import pribedor.carrot.activity.OrderListActivity;
import pribedor.carrot.layout.adapter.OrderListAdapter;
import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.App;
import unnamed.AlertDialogBuilder;
import unnamed.EasyRecyclerListener;
import unnamed.EmptyOrderListContactListener;
import unnamed.ErrorContext;
import unnamed.ErrorInfo;
import unnamed.DividerDecoration;
import unnamed.LayoutId;
import unnamed.LinkHelper;
import unnamed.OrderList;
import unnamed.OrderListErrorContactListener;
import unnamed.OrderListErrorDismissHandler;
import unnamed.OrderListItemModel;
import unnamed.OrderListLogoPressHandler;
import unnamed.OrderListRequest;
import unnamed.OrderListTitleClickListener;
import unnamed.RetryClickListener;
import unnamed.ScreenHolder;
import unnamed.StickyHeaderDecoration;
import unnamed.ViewOrdersClickListener;

@LayoutId(R.layout.order_list_layout)
public class OrderListLayout extends CarrotObservableBaseLayout
        implements SwipeRefreshLayout.OnRefreshListener, EasyRecyclerListener.Listener {

    public static final int DEFAULT_OFFSET = 0;

    public OrderListAdapter adapter;
    public LinearLayoutManager layoutManager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView titleView;

    @BindView(R.id.order_list)
    public EasyRecyclerView orderListView;

    /**
     * Number of orders requested each time. It is also the threshold that marks a short page in
     * onLoadComplete.
     */
    public int pageSize = 10;

    /**
     * Reset by requestOrders and raised once per order in onNext.
     */
    public int loadedCount = 0;
    /**
     * Set for refreshes and cleared by whichever callback clears the adapter first. An
     * AtomicBoolean compareAndSet lets the clear run at most once per request.
     */
    public final AtomicBoolean isRefreshing = new AtomicBoolean();

    public final ErrorContext errorContext;

    public OrderListLayout(final ScreenHolder<OrderListActivity.Event> screenHolder, ErrorContext errorContext) {
        super(screenHolder);
        this.errorContext = errorContext;

        adapter = new OrderListAdapter(screenHolder);
        layoutManager = new LinearLayoutManager(screenHolder.context, RecyclerView.VERTICAL, false);

        titleView.setOnClickListener(new OrderListTitleClickListener(screenHolder));
        orderListView.setLayoutManager(layoutManager);
        orderListView.a_5.g(new DividerDecoration(screenHolder.context));

        orderListView.a_5.g(
                new StickyHeaderDecoration(adapter));

        orderListView.setAdapter(adapter);
        orderListView.setRefreshingColorResources(
                R.color.branding_color1,
                R.color.branding_color2,
                R.color.branding_color3,
                R.color.branding_color4,
                R.color.branding_color5
        );
        orderListView.setRefreshListener(this);

        // view_more is passed to the adapter with this layout, which implements onLoadMore and
        // onRetry.
        adapter.s(R.layout.view_more, this);

        // The error view's refresh button and the empty view's order button get listeners that
        // hold this layout. The empty view's second subtitle gets a tel: contact link.
        orderListView
                .getErrorView()
                .findViewById(R.id.error_common_list_refresh_btn)
                .setOnClickListener(new RetryClickListener(this));

        final View emptyOrderList = orderListView.getEmptyView();
        emptyOrderList.findViewById(R.id.empty_order_list_order_view_btn)
                .setOnClickListener(new ViewOrdersClickListener(this));

        final TextView emptyOrderListTextView = emptyOrderList.findViewById(R.id.empty_order_list_text_view_sub_2);
        LinkHelper.linkify(
                "tel:",
                emptyOrderListTextView,
                R.string.empty_order_list_message_sub_2,
                EmptyOrderListContactListener.INSTANCE,
                screenHolder.context.getString(R.string.contact));

        adapter.a_6 = false;
    }

    @Override
    public void initLayout() {
        screenHolder.eventBus.observe(
                OrderListActivity.Event.ON_LOGO_PRESSED, new OrderListLogoPressHandler(this));
    }

    /**
     * isLoadingMore false means a refresh, so the next callback clears the list first. loadedCount
     * restarts at 0 for the new page. Example: onRefresh asks for offset 0 and 10 orders.
     */
    public final void requestOrders(
            final Boolean isLoadingMore, final Integer offset, final Integer itemPerPage) {
        isRefreshing.set(!isLoadingMore);
        loadedCount = 0;

        screenHolder.eventBus.post(
                OrderListActivity.Event.REQUEST_ORDER_INFO,
                new OrderListRequest<>(this, null, isLoadingMore, offset, itemPerPage));
    }

    @Override
    public void onError(final Throwable throwable) {
        // A failed refresh drops the old rows before the dialog appears; a failed load-more keeps
        // them.
        if (isRefreshing.compareAndSet(true, false)) {
            adapter.clear();
        }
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
                                        OrderListErrorContactListener.INSTANCE,
                                        App.instance.appContext.getString(R.string.contact))),
                        new OrderListErrorDismissHandler(this));
    }

    @Override
    public void onNext(final Object data) {
        final OrderList order = (OrderList) data;

        // Only the first order of a refresh clears the adapter. Later orders find the flag already
        // false and just append.
        if (isRefreshing.compareAndSet(true, false)) {
            adapter.clear();
        }

        adapter.g(new OrderListItemModel(order));
        ++loadedCount;
    }

    @Override
    public void onLoadComplete() {
        // Reached with the flag still set only when a refresh returned no orders. The adapter is
        // then cleared, and 0 orders counts as a short page below.
        if (isRefreshing.compareAndSet(true, false)) {
            adapter.clear();
        }

        // With pageSize 10, a page of 7 orders calls adapter.t() and a page of 10 does not.
        if (loadedCount < pageSize) {
            adapter.t();
        }

        // Skips the redraw when this request produced no orders.
        if (loadedCount > 0) {
            adapter.notifyDataSetChanged();
        }

        if (adapter.l() == 0) {
            orderListView.c();
        }
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        Analytics.logEvent(
                "\uc8fc\ubb38\ub0b4\uc5ed \uc0c8\ub85c\uace0\uce68",
                "\ub9ac\uc2a4\ud2b8 Pull to Refresh");

        // Logs an analytics event, then requests the first page from offset 0.
        requestOrders(false, DEFAULT_OFFSET, pageSize);
    }

    @Override // EasyRecyclerListener.Listener
    public void onLoadMore() {
        // Load-more and retry both continue from the offset given by adapter.l().
        requestOrders(true, adapter.l(), pageSize);
    }

    @Override // EasyRecyclerListener.Listener
    public void onRetry() {
        requestOrders(true, adapter.l(), pageSize);
    }
}
