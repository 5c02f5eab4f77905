/*
 * Turns a tap on one of the main screen's header views into an ActivityRequestType action posted
 * on the presenter's dispatcher. The tapped view itself is ignored and only kind decides the
 * action, so each header view gets its own instance with its own kind.
 */
package unnamed;

import android.view.View;

/**
 * Click listener shared by the main screen's header views; kind tells which view was clicked and
 * so which action is posted on the activity's bus: 0 camera button, 1 logo, 2 search, 3 my page,
 * 4 cart, 5 price range setting, 6 local office name.
 */
public final class MainClickListener implements View.OnClickListener {
    public final BasePresenter presenter;
    public final int kind;

    public MainClickListener(BasePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ActivityRequestType action;
        switch (kind) {
            case 0:
                action = ActivityRequestType.REQUEST_PICTURE_APP;
                break;
            case 1:
                action = ActivityRequestType.ON_LOGO_PRESSED;
                break;
            case 2:
                action = ActivityRequestType.ON_SEARCH_VIEW_OPENED;
                break;
            case 3:
                action = ActivityRequestType.REQUEST_MY_PAGE_VIEW;
                break;
            case 4:
                action = ActivityRequestType.REQUEST_CART_CONFIRM_VIEW;
                break;
            case 5:
                action = ActivityRequestType.REQUEST_TO_CHANGE_PRICE_RANGE;
                break;
            default:
                // The default branch takes kind 6 and also any value outside 0 to 5, so an
                // unlisted kind such as 9 still posts a local office change.
                action = ActivityRequestType.REQUEST_TO_CHANGE_LOCAL_OFFICE;
                break;
        }
        // Every click posts, so repeated taps post the action once per tap.
        presenter.dispatcher.post(action);
    }
}
