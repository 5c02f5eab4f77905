package unnamed;

import java.util.ArrayList;

import pribedor.carrot.network.rest.model.search.CarrotResult;
import pribedor.carrot.network.rest.model.search.SearchSuggestResponse;

public final class SearchSuggestCollector implements FlowCollector {
    public final SearchViewModel viewModel;
    public final String query;

    public SearchSuggestCollector(SearchViewModel searchViewModel, String str) {
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CarrotResult carrotResult = (CarrotResult) value;
        SuggestionKeywordItem suggestionKeywordItem;
        // Loading emits nothing and leaves the state unchanged.
        if (!Intrinsics.a(carrotResult, CarrotResult.Loading.INSTANCE)) {
            boolean z = carrotResult instanceof CarrotResult.Success;
            SearchViewModel viewModel = this.viewModel;
            if (z) {
                Iterable<String> iterable = (Iterable) ((SearchSuggestResponse) ((CarrotResult.Success) carrotResult).getData()).getContent();
                ArrayList arrayList = new ArrayList(CollectionsKt.j0(iterable, 10));
                // Each suggestion is paired with the query that produced it.
                for (String searchQuery : iterable) {
                    suggestionKeywordItem = new SuggestionKeywordItem(this.query, searchQuery);
                    arrayList.add(suggestionKeywordItem);
                }

                MutableStateFlow suggestionFlow = viewModel.suggestionState;
                suggestionFlow.k(null, new SuggestionState(arrayList));

            } else {

                EmptyList emptyList = EmptyList.INSTANCE;
                // Failure and Error both publish an empty list. Any other result type throws.
                if (carrotResult instanceof CarrotResult.Failure) {

                    MutableStateFlow failureFlow = viewModel.suggestionState;
                    failureFlow.k(null, new SuggestionState(emptyList));

                } else if (carrotResult instanceof CarrotResult.Error) {

                    MutableStateFlow errorFlow = viewModel.suggestionState;
                    errorFlow.k(null, new SuggestionState(emptyList));

                } else {
                    throw new NoWhenBranchMatchedException(0);
                }
            }
        }
        // Returns Unit for every handled result, including Loading.
        return Unit.INSTANCE;
    }
}
