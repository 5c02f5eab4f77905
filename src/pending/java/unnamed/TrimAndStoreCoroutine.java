/*
 * Trims a search query and, when any text remains, hands it to the view model's recent-search
 * holder to run in its store. create builds a fresh instance from the same view model and query
 * for each continuation. invoke calls create and then runs invokeSuspend directly; invokeSuspend
 * returns Unit without suspending.
 */
package unnamed;

public final class TrimAndStoreCoroutine extends SuspendLambda2 implements Function22 {
    public final SearchViewModel repository;
    public final String text;

    public TrimAndStoreCoroutine(SearchViewModel searchViewModel, String query, Continuation continuation) {
        super(2, continuation);
        this.repository = searchViewModel;
        this.text = query;
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation create(Object value, Continuation continuation) {
        return new TrimAndStoreCoroutine(this.repository, this.text, continuation);
    }

    @Override // unnamed.Function22
    public final Object invoke(Object scope, Object completion) {
        // The value returned by invokeSuspend is ignored, and invoke always returns Unit.
        TrimAndStoreCoroutine coroutine = (TrimAndStoreCoroutine) create((Cs) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed earlier result is rethrown here, before any storage work starts.
        ResultUtils.throwOnFailure(result);
        RecentSearchBoxHolder recentSearchBoxHolder = this.repository.recentSearchKeywordService;
        recentSearchBoxHolder.getClass();
        // Queries that are empty or only whitespace are never stored. Stored text has its
        // surrounding whitespace removed.
        String text = this.text.trim();
        if (!text.isEmpty()) {
            ViewEventRunnable runnable = new ViewEventRunnable(11, recentSearchBoxHolder, text);
            // The trimmed text, not the original query, is what the runnable receives.
            recentSearchBoxHolder.boxStore.runInTx(runnable);
        }
        return Unit.INSTANCE;
    }
}
