/*
 * Draws a horizontal divider below list rows and reserves room for it, using whatever drawable was
 * last passed to setDrawable. getItemOffsets sizes the gap and onDraw paints into it, and both
 * read the same drawable field on every pass. Until a drawable is set, rows get no gap and nothing
 * is drawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider drawn under each row of the chats tab's list but the last, as tall as its drawable;
 * without a drawable nothing is drawn.
 */
public class ChatsDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Null until setDrawable is called, and the gap height always follows its intrinsic height.
     */
    private Drawable drawable;

    public ChatsDividerDecoration(Context context) {
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Compares with the adapter's item count, so only the row that is last in the data gets no
        // gap; with 10 items, position 9 gets 0 and positions 0 to 8 get the drawable's height.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, drawable == null || last ? 0 : drawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) return;
        // Stops one short of the attached child count, so the last visible child gets no line.
        // Each line starts at a child's bottom edge and spans the list's width inside its padding.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }
}
