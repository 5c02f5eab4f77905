package unnamed;

/**
 * Holds the search request given at construction. The field is final.
 */
public final class Config extends ResultUtils {
    public final SearchApi request;

    public Config(SearchApi request) {
        Intrinsics.q(request, "searchRequest");
        super();
        this.request = request;
    }
}
