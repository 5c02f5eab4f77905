/*
 * Gives the screens access to the order API and, through the app API, builds the user rows shown
 * on the order detail. observeUser turns the user info response into label and value rows and runs
 * them through RequestExecutor.listExecutor.
 */
package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pribedor.carrot.network.rest.model.other.UserInfo;
import pribedor.carrot.production.R;

/**
 * Orders of the signed-in user, read through the order API.
 */
public final class OrderRepository {
    public final OrderApi api;
    public final AppApi appApi;

    public OrderRepository(OrderApi api, AppApi appApi) {
        this.api = api;
        this.appApi = appApi;
    }

    /**
     * The rows the order detail shows under the order's lines: whom the order goes to, the
     * signed-in user's company and its address, labelled as on the user info screen. No user, or a
     * failed request, gives no rows, so the order still shows.
     */
    public final Single<List<Object>> observeUser() {
        // Only the first response is used. A stream that ends without one becomes an error, which
        // onErrorReturnItem below turns into no rows.
        return appApi.getUserInfo().firstOrError()
                .map(response -> {
                    UserInfo user = response.getContent();
                    Context context = AppContext.instance.application;
                    return user == null ? Collections.<Object>emptyList() : Arrays.<Object>asList(
                            new HeaderItem(context.getString(R.string.user_info_company_name), user.getCompanyName()),
                            new HeaderItem(context.getString(R.string.user_info_company_address), user.getCompanyAddress()));
                })
                .onErrorReturnItem(Collections.emptyList())
                .compose(RequestExecutor.listExecutor());
    }
}
