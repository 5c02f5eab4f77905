package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import pribedor.carrot.activity.MainActivity;

/**
 * A main-screen step run with a chain's value: kind 1 (the user info and office arrived) and kind
 * 3 (the full refresh's categories arrived) end the loading indicator the request started.
 */
public final class Function3 implements Consumer<Object> {
    public final MainActivity activity;
    public final int kind;

    public Function3(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
            case 3:
                activity.clearLoading();
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
