/*
 * Keeps the order list screen in step with the paged order request: it builds the views, owns the
 * adapter's rows and decides when a page may be requested. requestPage is the only path here that
 * posts a load. It sets loadingFlag and requestedOffset first, and the request's handler
 * subscribes this object, so onSuccess or onError read that offset and release the flag.
 * initialize must run before the screen is used, because it attaches the adapter and every
 * listener.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pribedor.carrot.network.rest.model.order.Basket;
import pribedor.carrot.production.R;

/**
 * View side of the order list screen. Each page of orders arrives through onSuccess; a page at
 * offset 0 replaces the list, later pages are appended. Scrolling near the end posts
 * REQUEST_ORDER_INFO with the next offset while the last page was full; an empty first page shows
 * the empty view, a failure the error view with a retry button.
 */
public final class OrderListPresenter implements SingleObserver<List<Basket>> {

    /**
     * Orders per page, the same size the screen asks for on its first load.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The dispatcher's activity is the context for inflation, toasts and rows, and the dispatcher
     * carries every action posted from here.
     */
    public final ActionDispatcher dispatcher;
    public final Moshi session;
    public final OrderListBinding binding;
    public final OrderAdapter adapter = new OrderAdapter();

    /**
     * True while a page request is running; set by whoever starts the request, cleared when it
     * ends.
     */
    public final AtomicBoolean loadingFlag = new AtomicBoolean();

    /**
     * Offset of the page being loaded: 0 replaces the list. Back to 0 when a page ends, so a load
     * the screen starts itself (on resume) replaces the list too.
     */
    public int requestedOffset = 0;

    /**
     * False once a page came back shorter than PAGE_SIZE.
     */
    public boolean hasMore = true;

    public OrderListPresenter(ActionDispatcher dispatcher, Moshi session) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.binding = OrderListBinding.inflate(LayoutInflater.from(dispatcher.activity));
    }

    public final void initialize() {
        RecyclerView list = binding.orderList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(dispatcher.activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The offset passed is the number of rows already shown, so pages chain 0, 20, 40 for as
        // long as each page comes back full.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the last row comes into view.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // dy > 0 limits this to downward scrolls. For example, 20 rows with row 19
                    // visible asks for offset 20, and the repeated scroll events that follow are
                    // refused by requestPage while that load runs.
                    requestPage(adapter.getItemCount());
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            Analytics.logEvent("주문내역 새로고침", "리스트 Pull to Refresh");
            // Refresh asks for offset 0, which skips the hasMore check. If a load is already
            // running nothing is posted, so the spinner is stopped here; otherwise onSuccess or
            // onError stops it.
            if (!requestPage(0)) {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // The error view is shown only while there are no rows, so this count is 0 there and retry
        // reloads from the start.
        binding.retryButton.setOnClickListener(v -> requestPage(adapter.getItemCount()));
        binding.emptyOrderButton.setOnClickListener(v ->
                dispatcher.post(OrderListRequestType.REQUEST_OPEN_MAIN_ACTIVITY));
    }

    /**
     * Posts a page request unless one is running or, for a later page, the last page was short.
     * Returns whether a request was posted.
     */
    public final boolean requestPage(int offset) {
        // A short last page ends paging, but offset 0 is always allowed through here, so the first
        // load and refresh still work.
        if (offset > 0 && !hasMore) {
            return false;
        }
        // compareAndSet lets exactly one caller start a load; the others get false until onSuccess
        // or onError clears the flag.
        if (!loadingFlag.compareAndSet(false, true)) {
            return false;
        }
        // Set before posting, because the handler subscribes this presenter and onSuccess reads
        // the offset to choose between replacing and appending.
        requestedOffset = offset;
        dispatcher.post(OrderListRequestType.REQUEST_ORDER_INFO, offset);
        return true;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        dispatcher.activity.addCallback(d);
    }

    @Override
    public final void onSuccess(List<Basket> orders) {
        // Cleared first so that the scroll and refresh listeners can start the next load.
        loadingFlag.set(false);
        binding.refreshLayout.setRefreshing(false);
        // Offset 0 replaces the rows: a refresh after three pages drops all 60 and keeps only the
        // new page.
        if (requestedOffset == 0) {
            adapter.items.clear();
        }
        adapter.items.addAll(orders);
        adapter.notifyDataSetChanged();
        // A full page of 20 keeps paging on, while a page of 7 orders marks the end and later
        // offsets are refused.
        hasMore = orders.size() >= PAGE_SIZE;
        requestedOffset = 0;

        // A success always hides the error view; an empty result shows the empty view in place of
        // the list.
        binding.errorView.setVisibility(View.GONE);
        boolean empty = adapter.items.isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onError(Throwable e) {
        loadingFlag.set(false);
        // Reset the same way as on success, so the next scroll asks again from the number of rows
        // already loaded.
        requestedOffset = 0;
        binding.refreshLayout.setRefreshing(false);
        ErrorMapper errorMapper = (ErrorMapper) AppContext.instance.application.serviceLocator.errorMapperProvider.get();
        binding.errorText.setText(errorMapper.fromThrowable(e).message);
        // Orders already shown stay; the error view takes the list's place only when there are none.
        if (adapter.items.isEmpty()) {
            binding.emptyView.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(dispatcher.activity, errorMapper.fromThrowable(e).message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One row per order: status icon and text, order date, and the first item's name with the
     * count of the others.
     */
    public final class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        public final List<Basket> items = new ArrayList<>();

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {
            Basket order = items.get(position);
            Context context = holder.itemView.getContext();
            holder.statusIcon.setImageResource(order.getStatus().iconRes);
            holder.statusText.setText(order.getStatus().textRes);
            if (order.getCreatedAt() != null) {
                // Calendar.MONTH counts from 0, hence the +1: an order made in March gives 2 and
                // shows 3.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(order.getCreatedAt());
                holder.orderedAtText.setText(context.getString(R.string.month_day_format,
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                // Cleared explicitly because holders are reused and would otherwise keep the
                // previous row's date.
                holder.orderedAtText.setText("");
            }
            String name = order.getFirstItemName() != null ? order.getFirstItemName() : "";
            // A missing count is taken as 0, which shows the name alone.
            long itemCount = order.getItemCount() != null ? order.getItemCount() : 0L;
            // With more than one item the rest are counted, e.g. 4 items show the name plus 3.
            if (itemCount > 1L) {
                holder.descText.setText(context.getString(R.string.item_summery_extra, name, itemCount - 1L));
            } else {
                holder.descText.setText(name);
            }
            // Set on every bind so that a reused holder posts the id of the order it now shows.
            holder.itemView.setOnClickListener(v -> {
                Analytics.logEvent("ordered_list_btn_click");
                Analytics.logAction("주문상세 열기", "주문내역 버튼");
                dispatcher.post(OrderListRequestType.REQUEST_OPEN_DETAIL_ACTIVITY, order.getId());
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up its four views once when created, so each bind only sets their contents.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView statusIcon;
        public final TextView statusText;
        public final TextView orderedAtText;
        public final TextView descText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.basket_status_btn_image);
            statusText = itemView.findViewById(R.id.basket_status_btn_text);
            orderedAtText = itemView.findViewById(R.id.basket_status_item_ordered_at_text);
            descText = itemView.findViewById(R.id.basket_status_item_desc);
        }
    }
}
