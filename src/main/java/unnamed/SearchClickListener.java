package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import pribedor.carrot.fragment.search.SearchHomeFragment;

public final class SearchClickListener implements View.OnClickListener {
	public final KeywordViewHolder holder;
	public final RecentKeywordBinding binding;
	public final int kind;

	public SearchClickListener(KeywordViewHolder keywordViewHolder, RecentKeywordBinding priceOptionBinding, int i) {
		this.kind = i;
		this.holder  = keywordViewHolder;
		this.binding = priceOptionBinding;
	}

	@Override
	public final void onClick(View view) {
		// Kind 0 logs the clicked text and searches it as a recent keyword. Any other kind (the
		// remove icon) removes the text from the recent keywords in the view model's scope.
		switch (this.kind) {
			case 0:
					SearchHomeFragment searchHomeFragment = holder.host;
					// The text is read at click time, so it reflects the view's current content.
					String text = ((TextView) binding.labelView).getText().toString();
					Analytics.trackEvent(searchHomeFragment.getContext(), "searchresults_viewed", Collections.singletonMap("search_query", text));
					searchHomeFragment.getViewModel().search(text, SearchInputType.RECENT_KEYWORD);
					return;
			default:
					SearchHomeFragment searchHomeFragment2 = holder.host;
					String text2 = ((TextView) binding.labelView).getText().toString();
					SearchViewModel viewModel = searchHomeFragment2.getViewModel();
					viewModel.removeRecentKeyword(text2);
					return;
		}
	}
}
