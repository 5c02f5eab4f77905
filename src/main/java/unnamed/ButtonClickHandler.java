/*
 * Runnable that writes a fixed answer into a ResultHolder; every kind other than 0 answers false,
 * not only kind 1.
 */
package unnamed;

/**
 * A dialog button's answer: kind 0 (the confirming button) answers true, kind 1 (cancel) false.
 */
public final class ButtonClickHandler implements Runnable {
    public final ResultHolder holder;
    public final int kind;

    public ButtonClickHandler(ResultHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        holder.set(kind == 0 ? Boolean.TRUE : Boolean.FALSE);
    }
}
