/*
 * Inflates the row with the parent for its layout params but leaves it unattached, since
 * RecyclerView adds the row view itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that inflates its own layout into the parent RecyclerView.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
