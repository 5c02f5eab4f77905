/*
 * Gives each presenter its dispatcher, its inflated view binding and its listener registration, in
 * that fixed order, from one constructor.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the main screen's presenters (the category pager, one category's product list, the
 * notice dialog). The constructor inflates the presenter's binding with the activity's inflater
 * and then lets the presenter register its listeners, so both are ready when a subclass
 * constructor body runs. Actions go to the activity's bus (dispatcher.post / register).
 */
public abstract class BasePresenter {
    public final ActionDispatcher dispatcher;

    public final ViewBinding binding;

    public BasePresenter(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Both calls run from the base constructor, before a subclass's own field initialisers, so
        // createBinding and registerEventListeners must not read fields the subclass sets; those
        // still hold null or zero at that point.
        this.binding = createBinding(dispatcher.activity.getLayoutInflater());
        registerEventListeners();
    }

    /**
     * Inflates this presenter's layout and returns its binding.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater);

    /**
     * Registers the presenter's handlers on the activity's bus; none by default.
     */
    public void registerEventListeners() {
    }

    /**
     * Called when the presenter's view goes away; nothing to release by default.
     */
    public void onDestroyView() {
    }

    public final String getString(int resId) {
        return dispatcher.activity.getString(resId);
    }
}
