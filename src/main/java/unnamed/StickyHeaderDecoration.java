/*
 * Draws adapter-supplied section headers over a RecyclerView. getItemOffsets leaves a header-high
 * gap above each section's first row and onDrawOver paints headers into those gaps, pinning the
 * topmost one. Both use header(), which creates, binds, measures and caches one holder per header
 * id, so a header's height is known before it is drawn. Ids below zero mean no header.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Section headers drawn over a list: rows with the same header id form a section, the first row
 * of each section gets room above it for its header, and the header of the topmost visible
 * section stays pinned at the top until the next section's header pushes it away.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter's side: a row's header id (-1 for none), and the header holders.
     */
    public interface Callback {
        long getHeaderId(int position);

        RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    private final Callback callback;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            // The gap is exactly the header's measured height, so a header drawn at the row's top
            // minus that height fills it.
            outRect.top = header(parent, position).itemView.getHeight();
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows with no adapter position and rows without a header are skipped.
            if (position == RecyclerView.NO_POSITION || callback.getHeaderId(position) < 0) {
                continue;
            }
            // The first visible row draws its section's header (pinned); other rows only when they
            // start a section.
            if (i != 0 && !startsSection(position)) {
                continue;
            }
            View header = header(parent, position).itemView;
            // With h = 40, a first row at top 100 puts its header at 60; at top 30 or above the
            // list's top, max pins it at 0.
            int top = i == 0 ? Math.max(0, child.getTop() - header.getHeight()) : child.getTop() - header.getHeight();
            if (i == 0) {
                // The pinned header moves up as the next section's first row comes near.
                View next = nextSectionStart(parent, i, callback.getHeaderId(position));
                if (next != null) {
                    // The next section's header sits at next.getTop() - h, so this one ends h
                    // above it and they touch: with h = 40, next at 100 leaves 0, next at 60 gives
                    // -20.
                    top = Math.min(top, next.getTop() - 2 * header.getHeight());
                }
            }
            canvas.save();
            // The left padding shift matches the header's width, which header() sets to the list's
            // inner width.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsSection(int position) {
        long id = callback.getHeaderId(position);
        // Position 0 starts a section whenever it has a header; later rows only when the id
        // changes from the row above.
        return id >= 0 && (position == 0 || callback.getHeaderId(position - 1) != id);
    }

    private View nextSectionStart(RecyclerView parent, int from, long headerId) {
        for (int i = from + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Any later row with another id counts, including one without a header.
            if (position != RecyclerView.NO_POSITION && callback.getHeaderId(position) != headerId) {
                return child;
            }
        }
        return null;
    }

    /**
     * The header holder of the row's section, made once per header id, bound and laid out to the
     * list's width.
     */
    private RecyclerView.ViewHolder header(RecyclerView parent, int position) {
        long id = callback.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = callback.onCreateHeaderViewHolder(parent);
            // Bound once, with the first position seen for this id; later rows of the section
            // reuse it without rebinding.
            callback.onBindHeaderViewHolder(holder, position);
            headers.put(id, holder);
        }
        View view = holder.itemView;
        int width = Math.max(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), 0);
        // Laid out again whenever the list's width changed (it is 0 before the first layout).
        if (view.getWidth() != width || view.isLayoutRequested()) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A fixed height in the layout params is kept; otherwise the header takes its
            // content's height.
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            // Its own layout starts at 0,0; onDrawOver positions it by translating the canvas.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return holder;
    }
}
