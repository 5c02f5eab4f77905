/*
 * Drives the order detail screen's view. At construction it inflates its binding and list adapter,
 * wires the cancel and reorder buttons, and registers the two cancel-answer handlers on the
 * dispatcher. Once subscribed to the load, it hands the Disposable to the activity. onSuccess
 * stores the content and the activity's BasketDetail, then fills the header, prices and rows,
 * while onError forwards the failure to the error dialog. reorderMap reads the stored order, so it
 * returns lines only after a successful load.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pribedor.carrot.activity.OrderDetailActivity;
import pribedor.carrot.network.rest.model.order.BasketDetail;
import pribedor.carrot.network.rest.model.order.BasketDetailItem;
import pribedor.carrot.production.R;

/**
 * View side of the order detail screen. The loaded order arrives through onSuccess as an
 * OrderDetailContent; the cancel and reorder buttons ask for confirmation (ViewClickHandler 10 and
 * 11) and then OrderRequestRunnable posts REQUEST_ORDER_CANCEL or REQUEST_REORDER, a line's cancel button posts
 * REQUEST_TO_REMOVE_ORDER_DETAIL_ITEM with the line id. The cancel requests answer with
 * ON_REQUEST_ORDER_CANCEL / REMOVE_ORDER_LIST_ITEM, whose payload is the running cancel.
 */
public final class OrderBasket implements SingleObserver<Object> {
    public final ActionDispatcher dispatcher;
    public final Moshi session;
    public final OrderBasketBinding binding;
    /**
     * Created with the object; its rows stay empty until onSuccess fills them.
     */
    public final RowAdapter adapter = new RowAdapter();
    public OrderDetailContent content;
    /**
     * The order shown, as the screen loaded it.
     */
    public BasketDetail order;

    public OrderBasket(ActionDispatcher dispatcher, Moshi session) {
        this.dispatcher = dispatcher;
        this.session = session;
        // The binding is inflated without a parent from the dispatcher's activity, so the activity
        // must exist when this object is made.
        this.binding = OrderBasketBinding.inflate(LayoutInflater.from(dispatcher.activity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(dispatcher.activity));
        binding.recyclerView.setAdapter(adapter);
        binding.cancelButton.setOnClickListener(new ViewClickHandler(10, new OrderCancelItem(this)));
        binding.reorderButton.setOnClickListener(new ViewClickHandler(11, new ReorderItem(this)));

        // A whole cancel goes back to the order list, which reloads (the cancel's completion set
        // the screen's closing flag); a line cancel's completion reloads the order. A failure of
        // either shows the cancel error.
        dispatcher.register(payload -> ((Single<Boolean>) payload).subscribe(
                done -> dispatcher.post(ActivityEvent.REQUEST_OPEN_ORDER_LIST_ACTIVITY),
                error -> dispatcher.post(ActivityEvent.OPEN_ERROR_DIALOG, error)),
                ActivityEvent.ON_REQUEST_ORDER_CANCEL);
        dispatcher.register(payload -> ((Single<Boolean>) payload).subscribe(
                done -> { },
                error -> dispatcher.post(ActivityEvent.OPEN_ERROR_DIALOG, error)),
                ActivityEvent.REMOVE_ORDER_LIST_ITEM);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The load's Disposable goes to the activity through addCallback rather than being kept
        // here.
        dispatcher.activity.addCallback(d);
    }

    @Override
    public final void onSuccess(Object value) {
        // The value must be an OrderDetailContent and the activity an OrderDetailActivity, or the
        // casts fail; order is read from the activity, not from the content.
        content = (OrderDetailContent) value;
        order = ((OrderDetailActivity) dispatcher.activity).basketDetail;
        DateItem dateItem = content.dateItem;
        binding.statusImage.setImageResource(dateItem.status.iconRes);
        binding.statusTitle.setText(dateItem.status.textRes);
        binding.dateText.setText(dateItem.dateText);
        binding.requirementsText.setText(dateItem.requirements);
        binding.requirementsText.setVisibility(dateItem.requirements == null || dateItem.requirements.isEmpty() ? View.GONE : View.VISIBLE);

        // payInfo's first value is the total price and its second the delivery fee, each cast to
        // Long before formatting.
        binding.totalPriceText.setText(dispatcher.activity.getString(R.string.order_detail_total_price, (Long) content.payInfo.first));
        binding.deliveryFeeText.setText(dispatcher.activity.getString(R.string.order_detail_delivery_fee, (Long) content.payInfo.second));
        // The whole-order cancel button is shown only when the content says the order is
        // cancelable.
        binding.cancelButton.setVisibility(content.cancelable ? View.VISIBLE : View.GONE);

        // The list is rebuilt from scratch: content rows first, then extraRows, followed by one
        // full refresh, since every row may have changed.
        adapter.rows.clear();
        adapter.rows.addAll(content.rows);
        adapter.rows.addAll(content.extraRows);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        // A failed load is posted as OPEN_ERROR_DIALOG with the error as its payload.
        dispatcher.post(ActivityEvent.OPEN_ERROR_DIALOG, e);
    }

    /**
     * The order's lines as product id to (unit price to amount), the shape the cart is rewritten
     * from on reorder; a product's lines go by unit price through MappingObserver (kind 1). Lines
     * no longer orderable are left out.
     */
    public final Map<Long, Map<Long, Long>> reorderMap() {
        // LinkedHashMap keeps products in the order in which their first line appears in the
        // order.
        Map<Long, List<BasketDetailItem>> products = new LinkedHashMap<>();
        Map<Long, Map<Long, Long>> cartMap = new LinkedHashMap<>();
        // Before a successful load there is no order, so an empty map is returned.
        if (order == null) {
            return cartMap;
        }
        for (BasketDetailItem item : order.getItems()) {
            // Lines are grouped by itemSeq: lines A and B with seq 7 and a non-orderable line C
            // with seq 9 give products {7=[A, B]}.
            if (!item.getItemOrderable() || item.getItemSeq() == null) {
                continue;
            }
            products.computeIfAbsent(item.getItemSeq(), seq -> new ArrayList<>()).add(item);
        }
        for (Map.Entry<Long, List<BasketDetailItem>> product : products.entrySet()) {
            // Each product's group is folded into a fresh HashMap, and blockingGet makes the
            // calling thread wait until that Single reports its map.
            Single<Map<Long, Long>> lines = Single.unsafeCreate(observer -> Observable.fromIterable(product.getValue())
                    .subscribe(new MappingObserver(observer, new HashMap<Long, Long>(), item -> ((BasketDetailItem) item).getAmount(), 1)));
            cartMap.put(product.getKey(), lines.blockingGet());
        }
        return cartMap;
    }

    /**
     * The list rows: section headers, order lines and request photos.
     */
    public final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> rows = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Type 1 is an order line, 2 a photo, and 0 everything else, including headers and any
            // unknown row.
            Object row = rows.get(position);
            if (row instanceof BasketLine) {
                return 1;
            }
            if (row instanceof PhotoItem) {
                return 2;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each view type gets its own layout; unknown rows share the header layout.
            int layout = viewType == 1 ? R.layout.order_detail_line_item
                    : viewType == 2 ? R.layout.order_detail_photo_item
                    : R.layout.order_detail_header_item;
            return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            View view = holder.itemView;
            if (row instanceof BasketLine) {
                BasketLine line = (BasketLine) row;
                // A null unit price shows a line price of 0; otherwise it is the unit price times
                // the amount, for example 1500 × 3 = 4500.
                long linePrice = line.item.getUnitPrice() != null ? line.item.getUnitPrice() * line.item.getAmount() : 0L;
                ((TextView) view.findViewById(R.id.order_detail_line_name)).setText(line.item.getItemName());
                ((TextView) view.findViewById(R.id.order_detail_line_amount)).setText(
                        view.getContext().getString(R.string.order_detail_line_amount, line.item.getAmount(), linePrice));
                Button cancelLine = view.findViewById(R.id.order_detail_line_cancel_btn);
                // Lines can be cancelled one by one only while the order itself still can be.
                cancelLine.setVisibility(line.order.getCancelable() && line.order.getStatus().canRemove() ? View.VISIBLE : View.GONE);
                // The posted payload is the line's own id, not its itemSeq.
                cancelLine.setOnClickListener(v ->
                        dispatcher.post(ActivityEvent.REQUEST_TO_REMOVE_ORDER_DETAIL_ITEM, line.item.getId()));
            } else if (row instanceof PhotoItem) {
                // The photo layout's root is itself the ImageView that the picture is loaded into.
                Glide.with(view).load(((PhotoItem) row).url).into((ImageView) view);
            } else if (row instanceof HeaderItem) {
                HeaderItem header = (HeaderItem) row;
                ((TextView) view.findViewById(R.id.order_detail_header_title)).setText(header.title);
                ((TextView) view.findViewById(R.id.order_detail_header_notes)).setText(header.notes);
            } else {
                ((TextView) view.findViewById(R.id.order_detail_header_title)).setText(String.valueOf(row));
                ((TextView) view.findViewById(R.id.order_detail_header_notes)).setText("");
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The pickup the price options shown last were fetched under; null before any. */
    public Long pickupId;

    /** The order line whose price options were asked for last. */
    public BasketItemRow selectedRow;
}
