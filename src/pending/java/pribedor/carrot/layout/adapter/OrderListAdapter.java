/*
 * Lists orders as RecyclerView rows grouped under sticky month headers, on top of
 * SectionedAdapter, which supplies the host and the items. Each item's month key serves as its
 * section id, and the header turns it back into a year and month in the system time zone. Rows
 * show order status, ordered and priced dates and a description summary. A tap on the row area
 * calls back into this adapter, which logs analytics and asks the host to open that order's
 * detail.
 */
package pribedor.carrot.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pribedor.carrot.activity.OrderListActivity;
import pribedor.carrot.production.R;

import unnamed.AdapterHost;
import unnamed.Analytics;
import unnamed.BindableViewHolder;
import unnamed.DateTimeValue;
import unnamed.InstantValue;
import unnamed.OrderClickListener;
import unnamed.OrderEntry;
import unnamed.SectionedAdapter;
import unnamed.StickyHeaders;
import unnamed.TimeZoneId;

public class OrderListAdapter extends SectionedAdapter<OrderEntry, OrderListActivity.Request>
        implements StickyHeaders.HeaderAdapter, OrderClickListener {
    public OrderListAdapter(AdapterHost<OrderListActivity.Request> host) {
        super(host);
    }

    @Override
    public void bindSectionHeader(RecyclerView.ViewHolder holder, int i) {
        SectionHeader sectionHeader = (SectionHeader) holder;

        long id = getSectionId(i);
        // The text is rewritten only when the id is valid and differs from the one cached on the
        // holder, so two rows from the same month keep the existing text.
        if (!(id == -1 || id == sectionHeader.sectionId)) {
            // The section id is the epoch second of the order's month
            DateTimeValue month = DateTimeValue.ofInstant(InstantValue.ofEpochSecond(getSectionId(i), 0),
                    TimeZoneId.systemDefault());
            sectionHeader.headerText.setText(host.activity.getString(R.string.year_month_format,
                    Integer.valueOf(month.date.year), Integer.valueOf(month.date.month)));
        }
        // Caching the id even when it is -1 means the next valid id always rewrites the text.
        sectionHeader.sectionId = id;
    }

    @Override
    public void openOrderDetail(int position) {
        // A null entry at this position ends the call before any analytics or navigation.
        OrderEntry header = items.get(position);
        if (header == null) {
            return;
        }
        Analytics.logEvent("ordered_list_btn_click");
        OrderListActivity.Request action = OrderListActivity.Request.REQUEST_OPEN_DETAIL_ACTIVITY;
        String str = "주문상세 열기";
        String str2 = "주문내역 버튼";
        Analytics.logAction(str, str2);

        // The order id is unboxed here, so the order must carry a non-null id.
        host.actionHandler.handle(action, header.order.getId().longValue());
    }


    @Override
    public RecyclerView.ViewHolder createSectionHeader(ViewGroup parent) {
        return new SectionHeader(parent, R.layout.common_list_section_header);
    }

    @Override
    public long getSectionId(int i) {
        try {
            // Any failure, such as a position outside the item list, yields -1, which
            // bindSectionHeader treats as no section.
            return items.get(i).monthKey;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void bindItemViewHolder(BindableViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        OrderEntry header = items.get(position);
        // Dates are converted in the device's default time zone, so the same instant can show a
        // different day in another zone.
        DateTimeValue orderedAt = DateTimeValue.ofInstant(header.order.getOrderedAt(), TimeZoneId.systemDefault());
        Context context = host.activity;
        holder.statusItemIcon.setImageResource(header.order.getStatus().iconRes);
        holder.statusItemText.setText(header.order.getStatus().textRes);
        holder.orderedAtText.setText(context.getString(R.string.month_day_format, orderedAt.date.month, orderedAt.date.day));

        // The priced-at block is hidden with GONE when there is no priced time and shown again
        // otherwise, because rows are recycled.
        if (header.order.getPricedAt() != null) {
            holder.pricedAtLayout.setVisibility(View.VISIBLE);
            DateTimeValue pricedAt = DateTimeValue.ofInstant(header.order.getPricedAt(), TimeZoneId.systemDefault());
            holder.pricedAtText.setText(context.getString(R.string.month_day_format, pricedAt.date.month, pricedAt.date.day));
        } else {
            holder.pricedAtLayout.setVisibility(View.GONE);
        }

        long itemCount = header.order.getItemCount();
        // Example: an order with 3 items shows its description plus an extra count of 2; with 1
        // item or 0, only the description is shown.
        if (itemCount > 1L) {
            long etcCount = header.order.getItemCount().longValue() - 1L;
            holder.descText.setText(context.getString(R.string.item_summery_extra, header.order.getDescription(), Long.valueOf(etcCount)));
        } else {
            holder.descText.setText(header.order.getDescription());
        }
    }

    @Override
    public BindableViewHolder createItemViewHolder(ViewGroup parent, int layId) {
        // The layout argument is ignored; each row inflates order_list_item with this adapter as
        // its click listener.
        return new ViewHolder(parent, R.layout.order_list_item, this);
    }

    public static class SectionHeader extends BindableViewHolder<OrderEntry> {
        @BindView(R.id.common_list_section_header_text) public TextView headerText;
        /**
         * -1 means this header has not shown any section yet.
         */
        public long sectionId = -1;

        public SectionHeader(ViewGroup view, int res) {
            super(view, res);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends BindableViewHolder<OrderEntry>
            implements View.OnClickListener {
        public final OrderClickListener listener;
        @BindView(R.id.basket_status_item_area) public RelativeLayout basketItem;
        @BindView(R.id.basket_status_item_desc) public TextView descText;
        @BindView(R.id.basket_status_btn_image) public ImageView statusItemIcon;
        @BindView(R.id.basket_status_btn_text) public TextView statusItemText;
        @BindView(R.id.basket_status_item_ordered_at_text) public TextView orderedAtText;
        @BindView(R.id.basket_status_item_priced_at_text) public TextView pricedAtText;
        @BindView(R.id.basket_status_item_priced_at_layout) public LinearLayout pricedAtLayout;

        public ViewHolder(ViewGroup view, int res, OrderClickListener listener) {
            super(view, res);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Only the row area is clickable, and a tap reports the holder's position at click
            // time rather than one captured at bind time.
            basketItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.openOrderDetail(getItemPosition());
        }
    }
}
