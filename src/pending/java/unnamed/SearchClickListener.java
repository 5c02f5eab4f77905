package unnamed;

import android.view.View;
import android.widget.TextView;

import pribedor.carrot.fragment.search.SearchHomeFragment;

public final class SearchClickListener implements View.OnClickListener {
	public final KeywordViewHolder holder;
	public final PriceOptionBinding binding;
	public final int kind;

	public SearchClickListener(KeywordViewHolder keywordViewHolder, PriceOptionBinding priceOptionBinding, int i) {
		this.kind = i;
		this.holder  = keywordViewHolder;
		this.binding = priceOptionBinding;
	}

	@Override
	public final void onClick(View view) {
		// Kind 0 logs the clicked text and searches it as a recent keyword. Any other kind only
		// launches SearchCoroutine with the text in the view model's scope.
		switch (this.kind) {
			case 0:
					SearchHomeFragment searchHomeFragment = holder.fragment;
					// The text is read at click time, so it reflects the view's current content.
					String text = ((TextView) binding.root).getText().toString();
					Intrinsics_Kt.logKeyword(4, text);
					CoroutineUtilsKt.logEvent(searchHomeFragment.getContext(), "searchresults_viewed", Annotations.mapOf(new AnnotationAttribute("search_query", text)));
					searchHomeFragment.getViewModel().search(text, KeywordSource.RECENT);
					return;
			default:
					SearchHomeFragment searchHomeFragment2 = holder.fragment;
					String text2 = ((TextView) binding.root).getText().toString();
					SearchViewModel viewModel = searchHomeFragment2.getViewModel();
					CoroutineBuilders.launch(CoroutineUtilsKt.scopeOf(viewModel), null, null, new SearchCoroutine(viewModel, text2, null), 3);
					return;
		}
	}
}
