/*
 * Builds the search bar's binding and maps each control to one request posted on the dispatcher;
 * the screen's handlers do the rest.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * Inflates SearchActivity's layout and turns its search bar into actions on the screen's
 * dispatcher: close, cart, search (button or the keyboard's search key), and a touch on the
 * keyword input.
 */
public final class BindingHolder {
    public final ActivitySearchBinding binding;

    public BindingHolder(final ActionDispatcher dispatcher) {
        binding = ActivitySearchBinding.inflate(dispatcher.activity.getLayoutInflater());
        binding.closeButton.setOnClickListener(v -> dispatcher.post(SearchRequestType.REQUEST_CLOSE_ACTIVITY));
        binding.cartButton.setOnClickListener(v -> dispatcher.post(SearchRequestType.REQUEST_OPEN_CART));
        binding.searchButton.setOnClickListener(v -> dispatcher.post(SearchRequestType.REQUEST_SEARCH));
        binding.keywordInput.setOnClickListener(v -> dispatcher.post(SearchRequestType.REQUEST_INPUT_SEARCH_KEYWORD));
        // Only the keyboard's search action is taken, and returning true consumes it; any other
        // action returns false so the keyboard's default handling still runs. The button and the
        // keyboard post the same REQUEST_SEARCH, so the handler cannot tell them apart.
        binding.keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            dispatcher.post(SearchRequestType.REQUEST_SEARCH);
            return true;
        });
    }
}
