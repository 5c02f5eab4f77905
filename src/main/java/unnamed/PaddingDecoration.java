/*
 * Draws a thin divider below each row except the last. getItemOffsets makes room for it at the
 * bottom of the row, and onDraw paints it in that gap. Both use the same height and the same rule
 * on the position, so the space and the line always match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line under every row but the last, inset by left and right pixels from the list's
 * edges.
 */
public final class PaddingDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int right;
    private final int height;
    private final Paint paint = new Paint();

    public PaddingDecoration(int left, int right, Context context) {
        this.left = left;
        this.right = right;
        // One pixel per whole density step, rounded down, with a minimum of 1: a density of 2.75
        // gives 2 px, and 0.75 gives 1 px.
        this.height = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position, such as rows being removed, get no gap. With 5 items,
        // positions 0 to 3 get the gap and position 4 does not.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            float top = child.getBottom();
            // The line starts at the row's bottom edge and spans the list's width minus its
            // padding and the left and right insets.
            canvas.drawRect(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + height, paint);
        }
    }
}
