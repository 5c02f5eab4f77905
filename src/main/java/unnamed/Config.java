/*
 * Carries one SearchApi reference, fixed at construction, for callers.
 */
package unnamed;

public final class Config {
    public final SearchApi searchApi;

    public Config(SearchApi searchApi) {
        this.searchApi = searchApi;
    }
}
