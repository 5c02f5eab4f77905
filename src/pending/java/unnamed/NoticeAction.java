package unnamed;

import java.util.Objects;

import pribedor.carrot.network.rest.model.common.RestListResponse;
import pribedor.carrot.network.rest.model.other.NoticeRequester;
import pribedor.carrot.network.rest.model.other.NoticeResponse;
import pribedor.carrot.network.rest.model.other.NotifyTokenRegister;

public final class NoticeAction implements Function2, Consumer2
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
        final RestCompletable call = appComponent.api.registerNotifyToken(register);
        final CompletableSchedulers transformer = CompletableSchedulers.INSTANCE;
        Objects.requireNonNull(transformer, "transformer is null");
        transformer.apply(call);
    }

    @Override
    public final Object apply(final Object o)
    {
        final Boolean flag = (Boolean) o;
        final AppGraphHolder appComponent = this.owner;
        final NoticeRequester requester = new NoticeRequester(CommonUtils.getPhoneNumber(), flag);
        final RestSingle<RestListResponse<NoticeResponse>> notice = appComponent.api.getNotice(requester);
        final MappedSingle mapped = new MappedSingle(notice, new ResponseMapper(15), 0);
        return (RxSource) SingleSchedulers.getInstance().apply(mapped);
    }
}
