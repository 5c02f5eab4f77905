// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.EasyRecyclerView), which is not served:
// written from the app's calls, a FrameLayout that holds a RecyclerView inside a
// SwipeRefreshLayout, plus an empty view and an error view shown in its place. The two views are
// inflated from the layouts named by the XML attributes layout_empty and layout_error (attributes
// the app declares), or are empty frames when not named. A change of the adapter's data shows the
// list again and ends a pull-to-refresh.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EasyRecyclerView extends FrameLayout {

    /** The list inside; g(..) adds an item decoration, as the app calls it. */
    public static class ListView extends RecyclerView {
        public ListView(Context context) {
            super(context);
        }

        public void g(RecyclerView.ItemDecoration decoration) {
            addItemDecoration(decoration);
        }
    }

    /** The list (the app reaches it under this name). */
    public final ListView a_5;
    private final SwipeRefreshLayout refreshLayout;
    private final View emptyView;
    private final View errorView;
    private RecyclerView.Adapter<?> adapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Every data change shows the list here, even when the adapter is left with no items;
            // EasyRecyclerView shows its empty view when the count is zero.
            showList();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showList();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            showList();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        a_5 = new ListView(context);
        refreshLayout.addView(a_5, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // No progress view is built here, unlike EasyRecyclerView, which also has one that it can
        // show in the list's place.
        emptyView = inflateOrFrame(context, layoutAttribute(attrs, "layout_empty"));
        errorView = inflateOrFrame(context, layoutAttribute(attrs, "layout_error"));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showList();
    }

    // The layout resource named by the attribute (matched by name, whatever its namespace), or 0.
    private static int layoutAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    private View inflateOrFrame(Context context, int layout) {
        return layout != 0 ? LayoutInflater.from(context).inflate(layout, this, false) : new FrameLayout(context);
    }

    public RecyclerView getRecyclerView() {
        return a_5;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        a_5.setLayoutManager(layoutManager);
    }

    /** Shows adapter's rows; later changes of its data show the list again. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        a_5.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        showList();
    }

    /** Turns pull-to-refresh on, calling listener on each pull. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        refreshLayout.setColorSchemeResources(colorResIds);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    /** Shows the empty view in place of the list. */
    public void c() {
        show(emptyView);
    }

    /** Shows the error view in place of the list. */
    public void d() {
        show(errorView);
    }

    private void showList() {
        show(refreshLayout);
    }

    private void show(View shown) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(shown == refreshLayout ? VISIBLE : GONE);
        emptyView.setVisibility(shown == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(shown == errorView ? VISIBLE : GONE);
    }
}
