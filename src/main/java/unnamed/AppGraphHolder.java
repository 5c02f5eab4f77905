/*
 * Wraps the REST interface for the rest of the app and derives the main screen's member check from
 * the user-info call.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

import pribedor.carrot.network.rest.model.other.UserInfo;

/**
 * The app's object graph root handed to screens, workers and view models: holds the REST API.
 */
public final class AppGraphHolder {
    public final AppApi api;

    public AppGraphHolder(AppApi api) {
        this.api = api;
    }

    /**
     * The main screen's data: whether the signed-in user is a registered member (the user info
     * names a member id, the sign the main screen's other readers of the user info use). Requested on the IO scheduler, delivered on the main thread.
     */
    public final Single<Boolean> loadMainData() {
        // firstOrError takes the one response and fails with NoSuchElementException if the stream
        // completes empty; a null content or a null member id gives false.
        return api.getUserInfo().firstOrError()
                .map(response -> {
                    UserInfo user = response.getContent();
                    return user != null && user.getMemberId() != null;
                })
                .compose(RequestExecutor.singleExecutor());
    }
}
