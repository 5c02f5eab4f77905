/*
 * Spinner adapter over a contiguous range of whole-number amounts from minValue to maxValue, both
 * inclusive, where the item at position p is minValue + p. getView and getDropDownView render that
 * number into a recycled row, each with its own layout and holder type. getItemId maps an amount
 * back to its position so callers can preselect it.
 */
package pribedor.carrot.layout.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pribedor.carrot.production.R;

public class AmountAdapter extends BaseAdapter {
    private final int minValue;
    private final int maxValue;

    protected static class AmountViewHolder {
        @BindView(R.id.amount_layout_value)
        public TextView value;

        public AmountViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    protected static class AmountDropdownViewHolder {
        @BindView(android.R.id.text1)
        public TextView value;

        public AmountDropdownViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public AmountAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getCount() {
        // Both ends count, so min 1 and max 10 give 10 rows.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returned as a boxed Integer, so callers can cast getItemAtPosition back to Integer;
        // position 0 gives minValue.
        return minValue + position;
    }

    // takes an amount value and returns its position, or -1 when out of range
    @Override
    public long getItemId(int position) {
        // The parameter is an amount, not a position. For example, with min 1 and max 10, amount 3
        // gives index 2. Indexes past maxValue - minValue are rejected, so the top amount 10 gives 9.
        int idx = position - minValue;
        // Amounts below minValue give a negative index and also map to -1, e.g. amount 0 with min
        // 1.
        if(idx > maxValue - minValue || idx < 0) {
            idx = -1;
        }
        return idx;
    }

    @Override
    public View getDropDownView (int position, View convertView, ViewGroup parent) {
        final Integer value = minValue + position;
        final View ret;
        final AmountDropdownViewHolder holder;

        // A new row is inflated only when there is nothing to recycle; its holder is stored as the
        // tag so later reuse skips the view lookup.
        if(convertView == null) {
            ret = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            holder = new AmountDropdownViewHolder(ret);
            ret.setTag(holder);
        } else {
            ret = convertView;
            // The recycled view must have come from this method, since its tag is cast to the
            // dropdown holder type.
            holder = (AmountDropdownViewHolder)ret.getTag();
        }

        holder.value.setText(String.valueOf(value));
        return ret;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Integer value = minValue + position;
        final View ret;
        final AmountViewHolder holder;

        // Same recycling pattern as the dropdown but with the closed-spinner layout and its own
        // holder; a view from the dropdown path would fail the holder cast here.
        if(convertView == null) {
            ret = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.amount_layout, parent, false);
            holder = new AmountViewHolder(ret);
            ret.setTag(holder);
        } else {
            ret = convertView;
            holder = (AmountViewHolder)ret.getTag();
        }

        holder.value.setText(String.valueOf(value));
        return ret;
    }
}
