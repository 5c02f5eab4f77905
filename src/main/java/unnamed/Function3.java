/*
 * RxJava consumer bound to the main activity, run on the success value of main-screen chains. The
 * value itself is ignored; only kind picks the step.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import pribedor.carrot.activity.MainActivity;

/**
 * A main-screen step run with a chain's value: kind 1 (the user info and office arrived) and kind
 * 3 (the full refresh's categories arrived) end the loading indicator the request started; kind 1
 * then asks for the office's info (ON_REQUEST_PRICE_RANGE_FROM_LOCAL_OFFICE).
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
                activity.clearLoading();
                // The office is known now: its info (memorandum, price ranges) is asked for once.
                activity.disposables.post(ActivityRequestType.ON_REQUEST_PRICE_RANGE_FROM_LOCAL_OFFICE,
                        activity.sessionRepository.isUsePriceRange());
                return;
            case 3:
                activity.clearLoading();
                return;
            default:
                // Kinds other than 1 and 3 throw, so wiring in a wrong kind fails loudly instead
                // of doing nothing.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
