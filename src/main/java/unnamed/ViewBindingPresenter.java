/*
 * Keeps the dispatcher and the binding made from its activity's inflater. getString also goes
 * through that activity, so a part needs no context of its own.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * Base of a screen part that owns a view binding: the binding is inflated in the constructor from
 * the screen's activity, and the screen calls subscribeEvents once its action bus is ready
 * (attachDisposables).
 */
public abstract class ViewBindingPresenter {
    public final ActionDispatcher dispatcher;
    public final ViewBinding binding;

    /**
     * binding is final and set once here, so a part has exactly one binding for its whole life.
     */
    public ViewBindingPresenter(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Subclass fields are not set yet here, so createBinding must only inflate.
        this.binding = createBinding(LayoutInflater.from(dispatcher.activity));
    }

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater);

    /** Registers the part's handlers on the screen's action bus; nothing by default. */
    public void subscribeEvents() {
    }

    public final String getString(int resId) {
        return dispatcher.activity.getString(resId);
    }
}
