/*
 * Receives search-suggestion results from a flow and publishes them to the view model's
 * suggestionState. Loading results are ignored. A success maps each suggested string to a
 * SuggestionKeywordItem paired with the query this collector was built for. Failures and errors
 * both replace the suggestions with an empty list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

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
        // Loading leaves suggestionState untouched, so the previous list stays there until a final
        // result arrives.
        if (!Intrinsics.areEqual(carrotResult, CarrotResult.Loading.INSTANCE)) {
            boolean z = carrotResult instanceof CarrotResult.Success;
            SearchViewModel viewModel = this.viewModel;
            if (z) {
                Iterable<String> iterable = (Iterable) ((SearchSuggestResponse) ((CarrotResult.Success) carrotResult).getData()).getContent();
                // Pre-sizes the list to the source's size when it is a Collection, or to 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String searchQuery : iterable) {
                    suggestionKeywordItem = new SuggestionKeywordItem(this.query, searchQuery);
                    arrayList.add(suggestionKeywordItem);
                }

                MutableStateFlow suggestionFlow = viewModel.suggestionState;
                suggestionFlow.setValue(arrayList);

            } else {

                EmptyList emptyList = EmptyList.INSTANCE;
                if (carrotResult instanceof CarrotResult.Failure) {

                    MutableStateFlow failureFlow = viewModel.suggestionState;
                    failureFlow.setValue(emptyList);

                } else if (carrotResult instanceof CarrotResult.Error) {

                    MutableStateFlow errorFlow = viewModel.suggestionState;
                    errorFlow.setValue(emptyList);

                } else {
                    // Any result type other than Loading, Success, Failure or Error ends
                    // collection with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
