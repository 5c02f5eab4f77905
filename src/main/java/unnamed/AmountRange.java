/*
 * Spinner adapter over the whole amounts from min to max, where position p shows min + p; the
 * constructor keeps max at least min, so the range never holds fewer than one amount.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The amounts a cart row may choose, min to max inclusive, as the items of its amount spinner.
 * getItemId maps an amount to its position (-1 when outside the range).
 */
public final class AmountRange extends BaseAdapter {
    public final int min;
    public final int max;

    public AmountRange(int min, int max) {
        this.min = min;
        // E.g. (3, 1) becomes 3 to 3, a single item, instead of giving a negative count.
        this.max = Math.max(min, max);
    }

    @Override
    public int getCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int position) {
        return min + position;
    }

    @Override
    public long getItemId(int amount) {
        // Takes an amount, not a position: with min 2 and max 5, amount 4 gives 2, while amounts 1
        // or 6 give -1.
        return amount < min || amount > max ? -1 : amount - min;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the spinner offers one; the cast assumes every row is a plain
        // TextView, as the platform's simple spinner layouts are.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_item, parent, false));
        view.setText(String.valueOf(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}
