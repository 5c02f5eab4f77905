package pribedor.carrot.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.ContextResources;
import unnamed.DateTime;
import unnamed.EpochMillis;
import unnamed.ListConfig;
import unnamed.SectionListener;
import unnamed.StickyHeaderDecoration;
import unnamed.SystemZone;
import unnamed.TxItem;
import unnamed.TxItemClickListener;

/**
 * Adapter for the transaction list, with sticky month headers supplied through the decoration
 * callback.
 */
public class TxListAdapter extends BaseListAdapter<TxItem, TxListActivity.Action> implements StickyHeaderDecoration.Callback, TxItemClickListener {

    public final DecimalFormat balanceFormat;

    public SectionListener sectionListener;

    public TxListAdapter(ListConfig<TxListActivity.Action> config) {
        super(config);

        balanceFormat = new DecimalFormat(config.context.getString(R.string.comma_price));
        // A "+" prefix makes positive balance changes explicit; negatives keep the format's minus
        // sign.
        balanceFormat.setPositivePrefix("+");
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
        DateTime dateTime = DateTime.ofZoned(item.detail.timestamp(), SystemZone.systemDefault());
        holder.dayText.setText(context.getString(R.string.day_format, dateTime.date.day));
        // With a summary and more than one entry the text adds a count of the rest, e.g. count 3
        // gives the summary plus 2; otherwise the label text is used.
        if (item.summary() != null) {
            long extra = item.detail.count();
            holder.summeryText.setText(
                    extra > 1 ? context.getString(R.string.item_summery_extra, item.summary(), item.detail.count() - 1)
                            : item.summary());
        } else {
            holder.summeryText.setText(item.detail.label().text);
        }

        // Negative balances get the debt color; zero counts as positive.
        holder.balanceDeltaText.setTextColor(ContextResources.getColor(context,
                item.detail.balance() < 0 ? R.color.tx_list_item_debt_negative_text : R.color.tx_list_item_debt_positive_text));
        holder.balanceDeltaText.setText(balanceFormat.format(item.detail.balance()));

        // Only rows that have an order can be clicked, matching the check in onItemClick.
        holder.txItem.setClickable(item.order() != null);
    }

    /**
     * Items sharing a timestamp share a header; any lookup failure returns -1, which
     * onBindHeaderViewHolder treats as no header.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            return items.get(position).timestamp;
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
        // The text is only rebuilt when the header timestamp differs from the one last bound to
        // this holder.
        if( ts == -1 || ts == header.timestamp ) {
            // do nothing, didn't change
        } else {
            DateTime dateTime = DateTime.ofZoned(EpochMillis.of(getHeaderId(position), 0), SystemZone.systemDefault());
            String date = config.context.getString(R.string.year_month_format, dateTime.date.year, dateTime.date.month);
            header.headerText.setText(date);
        }
        // Stored after either branch so the next bind can compare against it.
        header.timestamp = ts;
    }

    @Override
    public void onItemClick(int position) {
        TxItem item = items.get(position);

        // Items without an order open nothing.
        if (item != null && item.order() != null) {
            TxListActivity.Action action = TxListActivity.Action.REQUEST_OPEN_ORDER_DETAIL_ACTIVITY;
            Analytics.logEvent("주문상세 열기","정산항목 버튼");
            config.listener.onAction(action, item.order());
        }
    }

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
            ButterKnife.bind(this, this.itemView);

            txItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(a());
        }
    }

    /**
     * Sticky month header; timestamp records what the text currently shows.
     */
    public static class SectionHeader extends BaseViewHolder<TxItem> {

        @BindView(R.id.common_list_section_header_text)
        public TextView headerText;

        public long timestamp;

        public SectionHeader(ViewGroup parent, int layout) {
            super(parent, layout);

            ButterKnife.bind(this, this.itemView);
        }
    }
}
