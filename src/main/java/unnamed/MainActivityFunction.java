/*
 * Passes each value of a reactive chain through unchanged while running one activity side effect
 * chosen by kind, so it can sit in a map step without altering the stream.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.activity.MainActivity;

/**
 * Small steps of the main screen's chains that need the activity; kind picks the step.
 */
public final class MainActivityFunction implements Function {
    public final MainActivity activity;
    public final int kind;

    public MainActivityFunction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Subscribed to the main data: the loading indicator appears if it takes long.
                activity.showLoadingDelayed();
                // Returning obj as it came keeps the value flowing on; any kind other than 0
                // throws on the first value instead.
                return obj;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
