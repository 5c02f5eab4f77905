package unnamed;

/**
 * Wraps a single source so each subscriber gets a paired observer carrying the success and error
 * consumers and mappers.
 */
public final class PairedSourceOperator extends SourceOperator {
    public final ResultMapper onErrorMapper;
    public final ResultMapper onSuccessMapper;
    public final Consumer2 resultOnError;
    public final Consumer2 resultOnSuccess;

    public PairedSourceOperator(SingleSource source, Consumer2 resultOnSuccess, Consumer2 resultOnError, ResultMapper onSuccessMapper, ResultMapper onErrorMapper) {
        super(source);
        this.resultOnSuccess = resultOnSuccess;
        this.resultOnError = resultOnError;
        this.onSuccessMapper = onSuccessMapper;
        this.onErrorMapper = onErrorMapper;
    }

    @Override
    public final void subscribeObserver(ResultObserver observer) {
        ResultMapper errorMapper = this.onErrorMapper;
        ResultMapper successMapper = this.onSuccessMapper;
        PairedSourceObserver pairedObserver = new PairedSourceObserver(observer, this.resultOnSuccess, this.resultOnError, successMapper, errorMapper);
        this.source.subscribe(pairedObserver);
    }
}
