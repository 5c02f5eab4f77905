/*
 * Runs when the local office info arrives: it shows the office's memorandum, then may open the
 * price range selector. The selector opens only when four conditions hold, read from the given
 * flag, the office's ranges and the app-wide chosen range.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.network.rest.model.office.LocalOfficeInfo;

/**
 * Handles the local office info loaded once per main screen (kind 11,
 * ON_REQUEST_PRICE_RANGE_FROM_LOCAL_OFFICE): the office's memorandum is shown as a message, and
 * when the user sees price ranges (usePriceRange), the office has ranges and none is chosen yet,
 * the range selector is asked for (REQUEST_TO_CHANGE_PRICE_RANGE).
 */
public final class ChainedAction implements Consumer {
    public final MainActivity activity;
    public final Boolean usePriceRange;
    public final CallHelper callHelper;
    public final int kind;

    public ChainedAction(MainActivity activity, Boolean usePriceRange, CallHelper callHelper, int kind) {
        this.activity = activity;
        this.usePriceRange = usePriceRange;
        this.callHelper = callHelper;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        LocalOfficeInfo info = (LocalOfficeInfo) obj;
        String memorandum = info.getMemorandum();
        // A null or empty memorandum shows no message.
        if (!TextUtils.isEmpty(memorandum)) {
            callHelper.showMessage(memorandum);
        }
        List ranges = info.getPriceRanges();
        boolean noneChosen;
        // Both bounds are read under the AppContext class lock, so they are taken together.
        synchronized (AppContext.class) {
            noneChosen = AppContext.instance.minPrice == null && AppContext.instance.maxPrice == null;
        }
        // A null usePriceRange counts as false. For example, if ranges are present but a minimum
        // is already chosen, nothing is posted.
        if (Boolean.TRUE.equals(usePriceRange) && ranges != null && !ranges.isEmpty() && noneChosen) {
            activity.disposables.post(ActivityRequestType.REQUEST_TO_CHANGE_PRICE_RANGE);
        }
    }
}
