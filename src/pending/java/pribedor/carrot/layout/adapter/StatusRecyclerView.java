package pribedor.carrot.layout.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SwitchingAdapterObserver;

/**
 * Recycler view that has adapter with friendly management of empty view or error view.
 * Same as recycler view if adapter has one or more items.
 */
public class StatusRecyclerView extends RecyclerView {

    public static final int DEFAULT_STATE = 0;

    public View introView;
    public View emptyView;
    public View errorView;

    /**
     * The observer is built once and reused, so the same instance must be unregistered from an old
     * adapter before it is registered on a new one.
     */
    public final SwitchingAdapterObserver adapterDataObserver = new SwitchingAdapterObserver(3, this);

    private boolean observerRegistered;

    public StatusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Detaching drops the observer from the adapter. Reattaching registers it again.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getAdapter() != null && observerRegistered) {
            getAdapter().unregisterAdapterDataObserver(adapterDataObserver);
            observerRegistered = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() != null && !observerRegistered) {
            getAdapter().registerAdapterDataObserver(adapterDataObserver);
            observerRegistered = true;
            updateViewVisibility();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer is moved from the previous adapter first, so a replaced adapter can no
        // longer change this view's visibility.
        final RecyclerView.Adapter prevAdapter = getAdapter();
        if (prevAdapter != null && observerRegistered) {
            prevAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        observerRegistered = false;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
            observerRegistered = true;
        }

        // This runs for a null adapter too, but it returns early without changing any view in that
        // case.
        updateViewVisibility();
    }

    /**
     * Set empty view. This will be set visible only if adapter is empty.
     *
     * @param emptyView Empty view to set.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Set error view. This will be set visible if loading data failed.
     *
     * @param errorView Error view to set.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    /**
     * Set intro view. It is hidden whenever the empty state is updated from the adapter.
     *
     * @param introView Intro view to set.
     */
    public void setIntroView(View introView) {
        this.introView = introView;
    }

    /**
     * If {@code isError} is {@code true} and an error view is set, make the error view visible
     * and hide the empty view and this view.
     * <p>
     * If {@code isError} is {@code false}, hide the error view and let the adapter item count
     * decide which of the empty view and this view is visible.
     */
    public final void setErrorState(boolean isError) {
        if (errorView != null) {
            errorView.setVisibility(isError ? VISIBLE : GONE);
            if (emptyView != null) {
                // Showing the error hides the empty view, while clearing it briefly shows the
                // empty view. The call below then sets the real state from the item count.
                emptyView.setVisibility(isError ? GONE : VISIBLE);
            }
            setVisibility(isError ? GONE : VISIBLE);
        }

        // When error is canceled, empty state depends on adapter item count.
        if (!isError) {
            updateViewVisibility();
        }
    }

    /**
     * Update empty state depending on adapter item count.
     * Make empty view visible and make this invisible if adapter is empty.
     * Make this visible and empty view invisible if item count is more than 0.
     * Intro and error view are hidden in both cases.
     */
    public final void updateViewVisibility() {
        // Nothing changes until both an empty view and an adapter exist. Intro and error views
        // stay as they are in that case.
        if (emptyView == null || getAdapter() == null) {
            return;
        }

        int adapterItemCount = getAdapter().getItemCount();
        // Only a count of exactly zero counts as empty. One item or more shows the list.
        boolean isAdapterEmpty = adapterItemCount == 0;
        emptyView.setVisibility(isAdapterEmpty ? View.VISIBLE : View.GONE);

        if (introView != null) {
            introView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        // This view is GONE rather than INVISIBLE, so it takes no layout space while the empty
        // view is shown.
        setVisibility(isAdapterEmpty ? View.GONE : View.VISIBLE);
    }
}
