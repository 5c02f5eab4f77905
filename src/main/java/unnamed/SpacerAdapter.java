/*
 * Always supplies exactly one blank row whose height depends on kind, to sit after the cart
 * confirm list's other rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One empty row closing the cart confirm list: kind 0 a small gap, kind 1 room for the order bar.
 */
public final class SpacerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;

    public SpacerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per kind, so the merged list never hands one kind's row to the other.
        return kind == 0 ? 0x5000 : 0x5001;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        // Heights are in dp turned into pixels: at density 2.0 kind 0 is 16 px and kind 1 is 144
        // px.
        int height = (int) ((kind == 0 ? 8 : 72) * density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Nothing to bind: the row has no content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
