/*
 * Talks to the notice endpoints of the API held by the owner, sending the phone number from
 * CommonUtils with each request. As a Consumer, it registers the notification token it receives
 * and blocks until the server call finishes. As a Function, it maps a Boolean flag to a deferred
 * request whose result is the list content of the notice response.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.other.NoticeRequester;
import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.network.rest.model.other.NotifyTokenRegister;

public final class NoticeAction implements Function, Consumer
{
    public final AppGraphHolder owner;

    public NoticeAction(final AppGraphHolder owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o)
    {
        final String token = (String) o;
        final AppGraphHolder appComponent = this.owner;
        final NotifyTokenRegister register = new NotifyTokenRegister(CommonUtils.getPhoneNumber(), token);
        final Completable call = appComponent.api.registerNotifyToken(register);
        // Runs on the caller's (worker) thread; a failure is thrown to the caller.
        call.blockingAwait();
    }

    @Override
    public final Object apply(final Object o)
    {
        final Boolean flag = (Boolean) o;
        final AppGraphHolder appComponent = this.owner;
        final NoticeRequester requester = new NoticeRequester(CommonUtils.getPhoneNumber(), flag);
        final Single<RestListResponse<NoticeResponse>> notice = appComponent.api.getNotice(requester);
        // Unwraps the list response so that subscribers receive only its content.
        final Single mapped = notice.map(RestListResponse::getContent);
        // Nothing is sent until the Single is subscribed. The request runs on the io scheduler and
        // results arrive on the Android main thread.
        return mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
