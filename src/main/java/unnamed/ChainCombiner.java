/*
 * Acts as the reducer of a membership stream: each new value is compared with the previous one and
 * always replaces it.
 */
package unnamed;

import io.reactivex.rxjava3.functions.BiFunction;

import pribedor.carrot.activity.MainActivity;

/**
 * Combines a fresh load of the main data (whether the user is a registered member) with the one
 * held before: the fresh value wins. When the membership changed and the screen is not just being
 * entered, the main screen refreshes fully.
 */
public final class ChainCombiner implements BiFunction {
    public final MainActivity activity;
    public final boolean enter;

    public ChainCombiner(MainActivity activity, boolean enter) {
        this.activity = activity;
        this.enter = enter;
    }

    @Override
    public final Object apply(Object fresh, Object previous) {
        // fresh must not be null, because equals is called on it. While the screen is being
        // entered, no refresh is posted even if the value changed.
        if (!enter && !fresh.equals(previous)) {
            activity.disposables.post(ActivityRequestType.REQUEST_FULL_REFRESH);
        }
        return fresh;
    }
}
