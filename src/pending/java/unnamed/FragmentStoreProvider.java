/*
 * Lazy supplier for a search-result fragment that returns the hosting activity's view-model store
 * for kind 0, or its default view-model creation extras for any other kind, so view models can be
 * scoped to the activity. requireActivity throws when the fragment is not attached, so invoke must
 * run only while it is attached.
 */
package unnamed;

import pribedor.carrot.fragment.search.SearchEmptyResultFragment;

public final class FragmentStoreProvider extends LambdaBase implements VoidCallback {
    public final int kind;
    public final SearchEmptyResultFragment fragment;

    public FragmentStoreProvider(SearchEmptyResultFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SearchEmptyResultFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ViewStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // The check carries the expression text, so a null result fails with that text.
                NullChecks.checkExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                ViewModelExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                NullChecks.checkExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
