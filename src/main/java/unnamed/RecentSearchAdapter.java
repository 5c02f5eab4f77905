/*
 * Backs two nested recent-search lists with one adapter class. viewType 0 shows single keyword
 * rows of Strings, and viewType 1 shows one parent row that holds a List of keywords and submits
 * it to the parent holder's own keywordAdapter. The constructor picks the matching diff callback.
 * The per-instance viewType, not the view type RecyclerView passes in, decides which layout is
 * inflated and how a row is bound. Clicks on a keyword, on its remove icon and on the parent row's
 * action view go to handler objects built around the holders.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pribedor.carrot.fragment.search.SearchHomeFragment;
import pribedor.carrot.production.R;

public final class RecentSearchAdapter extends BaseListAdapter2 {
    public final int viewType;
    public final SearchHomeFragment listener;

    public RecentSearchAdapter(SearchHomeFragment searchHomeFragment, int t) {
        // Type 1 diffs whole keyword lists and any other type diffs individual strings. listener
        // must be non-null for every type except 1.
        super(t == 1 ? parentDiff : keywordDiff);
        if (t != 1) {
            Intrinsics.checkNotNullParameter(searchHomeFragment, "listener");
        }
        this.viewType = t;
        this.listener = searchHomeFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The int argument is ignored: any viewType other than 0 inflates the parent layout.
        int i2;
        if (viewType != 0) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            View f = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recent_search_parent_item, viewGroup, false);
            // i3 tracks the ID being looked up so that, if a view is missing, the thrown message
            // names it. For example, a layout without tv_clear reports tv_clear.
            int i3 = R.id.rv_keywords;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(f, R.id.rv_keywords);
            if (recyclerView != null) {
                i3 = R.id.tv_clear;
                TextView textView = (TextView) ViewBindings.findChildViewById(f, R.id.tv_clear);
                if (textView != null) {
                    i3 = R.id.tv_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(f, R.id.tv_title);
                    if (textView2 != null) {
                        // tv_title must exist in the layout even though only the nested list and
                        // the clear text are handed to the binding.
                        return new ParentViewHolder(new ParentItemBinding((ConstraintLayout) f, recyclerView, textView, 1), listener);
                    }
                }
            }
            i2 = i3;
            throw new NullPointerException("Missing required view with ID: ".concat(f.getResources().getResourceName(i2)));
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View f2 = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.recent_search_child_item, viewGroup, false);
        // Uses the same missing-view bookkeeping as the parent branch, for imv_remove and
        // tv_keyword.
        int i4 = R.id.imv_remove;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(f2, R.id.imv_remove);
        if (imageView != null) {
            i4 = R.id.tv_keyword;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(f2, R.id.tv_keyword);
            if (textView3 != null) {
                // The child row uses RecentKeywordBinding, with the remove icon as actionView and
                // the keyword text as labelView.
                return new KeywordViewHolder(new RecentKeywordBinding((ViewGroup) (ConstraintLayout) f2, (View) imageView, textView3, 3), listener);
            }
        }
        i2 = i4;
        throw new NullPointerException("Missing required view with ID: ".concat(f2.getResources().getResourceName(i2)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                KeywordViewHolder keywordViewHolder = (KeywordViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(keywordViewHolder, "holder");
                Object item = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                String str = (String) item;
                // The keyword text and the remove icon each get their own SearchClickListener,
                // told apart by kinds 0 and 1, and both are built from this holder and its
                // binding.
                RecentKeywordBinding priceOptionBinding = keywordViewHolder.binding;
                ((TextView) priceOptionBinding.labelView).setText(str);
                ((TextView) priceOptionBinding.labelView).setOnClickListener(
                    new SearchClickListener(
                        keywordViewHolder,
                        priceOptionBinding,
                        0
                    )
                );
                ((ImageView) priceOptionBinding.actionView).setOnClickListener(
                    new SearchClickListener(
                        keywordViewHolder,
                        priceOptionBinding,
                        1
                    )
                );
                return;
            default:
                ParentViewHolder parentViewHolder = (ParentViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(parentViewHolder, "holder");
                Object item2 = getItem(i);
                Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                List list = (List) item2;
                // The action view's click handler is rebuilt on every bind, with kind 17 and this
                // holder.
                parentViewHolder.binding.actionView.setOnClickListener(new ViewClickHandler(17, parentViewHolder));
                // Hands this item's keyword list to the holder's nested keywordAdapter.
                parentViewHolder.keywordAdapter.submitList(list);
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 1:
                // The parent list shows at most one row, and none when the current list is empty.
                // With items [[a, b], [c]], only [a, b] is ever bound, at position 0.
                return !((List) getCurrentList()).isEmpty() ? 1 : 0;
            default:
                return super.getItemCount();
        }
    }
    /**
     * These diff callbacks are shared by every instance, and the constructor picks one by type.
     */
    public static final ItemCallbackKind keywordDiff = new ItemCallbackKind(14);
    public static final ItemCallbackKind parentDiff  = new ItemCallbackKind(15);
}
