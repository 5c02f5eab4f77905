package unnamed;

/**
 * What runs when a screen's error dialog is closed; kind 8, the cart confirm presenter: the
 * refresh ends, and a cart that never loaded closes the screen (there is nothing to confirm).
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ActionRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        CartConfirmPresenter presenter = (CartConfirmPresenter) owner;
        presenter.onComplete();
        if (presenter.adapter.getItemCount() == 0) {
            presenter.dispatcher.post(ActivityEvent.REQUEST_CLOSE_ACTIVITY);
        }
    }
}
