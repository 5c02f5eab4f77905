/*
 * Wraps a SingleSubject: a non-null constructor value answers at once, and later subscribers still
 * get the stored answer, because the subject replays it.
 */
package unnamed;

import io.reactivex.rxjava3.subjects.SingleSubject;

/**
 * Holds the answer of a dialog: empty until a button sets it; only the first answer counts.
 */
public final class ResultHolder {
    public final SingleSubject<Object> subject = SingleSubject.create();

    public ResultHolder(Object value) {
        if (value != null) {
            subject.onSuccess(value);
        }
    }

    public final void set(Object value) {
        subject.onSuccess(value);
    }
}
