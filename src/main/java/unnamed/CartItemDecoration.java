/*
 * Adds spacing under the cart confirm rows; RecyclerView asks for each row's offsets as it lays
 * the rows out.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the cart confirm list: kind 0 puts a 1dp gap under every row but the last.
 */
public final class CartItemDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final int gap;

    public CartItemDecoration(Context context, int kind) {
        this.kind = kind;
        // The gap is one dp in whole pixels, and never less than 1. Density 2.75 gives 2, and
        // density 0.75 gives 1.
        this.gap = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A row without an adapter position, such as one being removed, gets no gap, and neither
        // does the last row.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? gap : 0);
    }
}
