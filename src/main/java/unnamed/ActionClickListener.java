/*
 * Routes a click by kind: 1 reloads the presenter's list through onRefresh, and every other kind
 * is handed, with the clicked view, to a new IntLambda of the same kind.
 */
package unnamed;

import android.view.View;

/**
 * Clicks in a category's product list: kind 1 the error view's retry button (the list loads again
 * from its first page); kinds 0 and 2 the contact links of the error and empty views (the
 * customer chat opens).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ProductListPresenter presenter;
    public final int kind;

    public ActionClickListener(ProductListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            presenter.onRefresh();
        } else {
            // A new IntLambda is built on each click; nothing is kept between clicks.
            new IntLambda(kind).onClick(view);
        }
    }
}
