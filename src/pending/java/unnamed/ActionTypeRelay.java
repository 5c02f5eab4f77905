/*
 * Adapts one RestSubscriber to two callback interfaces: as a stream Consumer it hands an
 * ActionType with the subscriber to Action.a, and as an Rx Action1 it passes a MessageRepo to
 * onNext; a wrongly typed argument throws ClassCastException.
 */
package unnamed;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;

public final class ActionTypeRelay implements Consumer, Action1 {
    public final RestSubscriber subscriber;

    public ActionTypeRelay(RestSubscriber restSubscriber) {
        this.subscriber = restSubscriber;
    }

    @Override
    public void accept(Object x) {
        Action.a(this.subscriber, (ActionType) x);
    }

    @Override
    public void call(Object x) {
        this.subscriber.onNext((MessageRepo) x);
    }
}
