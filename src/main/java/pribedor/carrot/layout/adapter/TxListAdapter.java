/*
 * Feeds transactions to a RecyclerView. submit swaps in a state's items, and onBindViewHolder
 * fills each row with the day, a summary and a signed, colored balance change. The sticky-header
 * callbacks group rows by calendar month in the device's default zone. A row tap travels from
 * ViewHolder to onItemClick, which asks the screen's listener to open order details only for rows
 * that carry a basket sequence. Header ids and header labels are both computed from the current
 * items list.
 */
package pribedor.carrot.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.network.rest.model.tx.TxItem;
import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.ListConfig;
import unnamed.StickyHeaderDecoration;
import unnamed.TxItemClickListener;
import unnamed.TxListUiState;

public class TxListAdapter extends BaseListAdapter<TxItem, TxListActivity.Action> implements StickyHeaderDecoration.Callback, TxItemClickListener {

    /**
     * Shared by every row. It uses the comma_price pattern plus a '+' positive prefix, so gains
     * get a leading plus while losses keep the pattern's minus sign.
     */
    public final DecimalFormat balanceFormat;

    public TxListAdapter(ListConfig<TxListActivity.Action> config) {
        super(config);

        balanceFormat = new DecimalFormat(config.context.getString(R.string.comma_price));
        balanceFormat.setPositivePrefix("+");
    }

    /**
     * Shows the entries of a new state in place of the old ones.
     */
    public void submit(TxListUiState state) {
        // Clearing before adding replaces the list instead of appending to it.
        // notifyDataSetChanged then rebinds every row, because no finer change set is computed.
        items.clear();
        items.addAll(state.getItems());
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.tx_list_item, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        TxItem item = items.get(position);
        Context context = config.context;
        // The day comes from the transaction instant converted in the device's default zone, so
        // the same item can show a different day under another zone setting.
        ZonedDateTime dateTime = ZonedDateTime.ofInstant(item.getHappenedAt(), ZoneId.systemDefault());
        holder.dayText.setText(context.getString(R.string.day_format, dateTime.getDayOfMonth()));
        if (item.getBasketFirstItemName() != null) {
            // A null basket count counts as 1, which shows just the first item name. With a count
            // of 3, extra is 3, and the extra-format string receives 2 as the number of other
            // items.
            long extra = item.getBasketItemCount() != null ? item.getBasketItemCount() : 1L;
            holder.summeryText.setText(
                    extra > 1 ? context.getString(R.string.item_summery_extra, item.getBasketFirstItemName(), extra - 1)
                            : item.getBasketFirstItemName());
        } else {
            holder.summeryText.setText(item.getReason().getDesc());
        }

        // Only values below zero take the negative color, so a zero delta is colored like a gain.
        holder.balanceDeltaText.setTextColor(ContextCompat.getColor(context,
                item.getBalanceDelta() < 0 ? R.color.tx_list_item_debt_negative_text : R.color.tx_list_item_debt_positive_text));
        holder.balanceDeltaText.setText(balanceFormat.format(item.getBalanceDelta()));

        // Only rows with a basket sequence accept taps, and onItemClick checks the same condition
        // again before acting.
        holder.txItem.setClickable(item.getBasketSeq() != null);
    }

    /**
     * Items of the same month share a header, keyed by the month's start (epoch millis); any
     * lookup failure returns -1, which onBindHeaderViewHolder treats as no header.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            ZoneId zone = ZoneId.systemDefault();
            // An item at 10:00 on the 15th of a month maps to the epoch millis of 00:00 on the 1st
            // of that month in the same zone. Every item in that month therefore shares one header
            // id.
            return ZonedDateTime.ofInstant(items.get(position).getHappenedAt(), zone).toLocalDate()
                    .withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli();
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new SectionHeader(parent, R.layout.common_list_section_header);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionHeader header = (SectionHeader) holder;
        long ts = getHeaderId(position);
        // Skips relabeling when there is no header id or when this recycled holder already shows
        // the same month. The id is stored either way.
        if( ts == -1 || ts == header.timestamp ) {
            // do nothing, didn't change
        } else {
            // The month-start millis are turned back into a local date-time so the label can read
            // the year and month.
            ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(getHeaderId(position)), ZoneId.systemDefault());
            String date = config.context.getString(R.string.year_month_format, dateTime.getYear(), dateTime.getMonthValue());
            header.headerText.setText(date);
        }
        // Remembering the id lets the next bind of this holder for the same month skip formatting.
        header.timestamp = ts;
    }

    @Override
    public void onItemClick(int position) {
        // RecyclerView reports NO_POSITION when the tapped holder is no longer bound to an adapter
        // position, for example during a data change.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TxItem item = items.get(position);

        if (item != null && item.getBasketSeq() != null) {
            TxListActivity.Action action = TxListActivity.Action.REQUEST_OPEN_ORDER_DETAIL_ACTIVITY;
            Analytics.logEvent("주문상세 열기","정산항목 버튼");
            // The basket sequence travels as the payload of the open-order-detail action.
            config.listener.onAction(action, item.getBasketSeq());
        }
    }

    /**
     * Row holder that keeps no item data. Its click area forwards the bound position to the
     * adapter through TxItemClickListener.
     */
    public static class ViewHolder extends BaseViewHolder<TxItem>
            implements View.OnClickListener {

        public final TxItemClickListener listener;

        @BindView(R.id.tx_list_item_day)
        public TextView dayText;
        @BindView(R.id.tx_list_item_summery)
        public TextView summeryText;
        @BindView(R.id.tx_list_item_balance_delta)
        public TextView balanceDeltaText;
        @BindView(R.id.tx_item_area)
        public LinearLayout txItem;

        public ViewHolder(ViewGroup parent, int layout, TxItemClickListener listener) {
            super(parent, layout);
            this.listener = listener;
            // Binding must come before setting the listener, because txItem stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, this.itemView);

            txItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION, which onItemClick ignores.
            listener.onItemClick(getBindingAdapterPosition());
        }
    }

    public static class SectionHeader extends BaseViewHolder<TxItem> {

        @BindView(R.id.common_list_section_header_text)
        public TextView headerText;

        /**
         * Month-start id this header last showed, compared by onBindHeaderViewHolder. It is 0 in a
         * fresh holder.
         */
        public long timestamp;

        public SectionHeader(ViewGroup parent, int layout) {
            super(parent, layout);

            ButterKnife.bind(this, this.itemView);
        }
    }
}
