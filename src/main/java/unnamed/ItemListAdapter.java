/*
 * Shows offices as plain text rows built in code, with no layout file. The list and the pick
 * listener are fixed at construction. Each bind reads the list by position, so changes to the list
 * must be reported to the adapter.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import pribedor.carrot.network.rest.model.office.Office;

/**
 * Rows of the local office sheet: one line per office (its full name); tapping a row hands that
 * office to the listener.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Consumer listener;

    public ItemListAdapter(List items, Consumer listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 16 dp to pixels for this device and applies the result on all four sides.
        int padding = ConditionChecker.dpToPx(16, parent.getContext());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract and this row needs
        // no fields of its own.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is raw, so each item is cast; an item that is not an Office fails here with
        // ClassCastException.
        final Office office = (Office) items.get(position);
        TextView row = (TextView) holder.itemView;
        // Falls back to the short name only when the full name is null; an empty full name is
        // still shown as is.
        row.setText(office.getFullName() != null ? office.getFullName() : office.getName());
        // The listener is set again on every bind, so a recycled row always hands over the office
        // now at its position.
        row.setOnClickListener(view -> {
            try {
                listener.accept(office);
            } catch (Throwable t) {
                Logger2.error(t, "local office pick failed");
            }
        });
    }
}
