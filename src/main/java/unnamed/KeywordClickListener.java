package unnamed;

import android.view.View;

/**
 * Clicks on a recent keyword: kind 0 (the keyword) searches it again, kind 1 (the remove icon)
 * removes it from the recent keywords.
 */
public final class KeywordClickListener implements View.OnClickListener {
    public final KeywordViewHolder holder;
    public final RecentKeywordBinding binding;
    public final int kind;

    public KeywordClickListener(KeywordViewHolder holder, RecentKeywordBinding binding, int kind) {
        this.holder = holder;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String keyword = binding.labelView.getText().toString();
        SearchViewModel viewModel = holder.host.getViewModel();
        if (kind == 0) {
            viewModel.search(keyword, SearchInputType.RECENT_KEYWORD);
        } else {
            viewModel.removeRecentKeyword(keyword);
        }
    }
}
