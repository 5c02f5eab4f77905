/*
 * Flow collector that forwards each emitted CarrotResult to SearchViewModel.handleSearchResult,
 * with a boolean flag chosen by classId.
 */
package unnamed;

import pribedor.carrot.network.rest.model.search.CarrotResult;

public final class ResultEmitter implements FlowCollector {
    // 0 handles results with the flag set, any other value without it
    public final int classId;
    public final SearchViewModel viewModel;

    public ResultEmitter(SearchViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object objHandleSearchResult;
        Object objHandleSearchResult2;
        int i = this.classId;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A value that is not a CarrotResult fails the cast with ClassCastException before
                // the view model is called.
                objHandleSearchResult2 = SearchViewModel.handleSearchResult(searchViewModel, (CarrotResult) obj, true, continuation);
                // Passes the suspension marker through so the coroutine resumes later; any other
                // result is replaced by Unit.
                return objHandleSearchResult2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleSearchResult2 : Unit.INSTANCE;
            default:
                objHandleSearchResult = SearchViewModel.handleSearchResult(searchViewModel, (CarrotResult) obj, false, continuation);
                return objHandleSearchResult == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleSearchResult : Unit.INSTANCE;
        }
    }
}
