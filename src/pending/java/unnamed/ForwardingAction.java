/*
 * Routes callbacks from several interfaces to static handlers, always passing the stored target
 * first. The one-argument call_3 and call methods switch on kind: each listed number picks one
 * handler, and any other number falls to a SocketManager default (d for call_3, c for call). The
 * case numbers of the two switches don't overlap, so a kind chosen for one method sends the other
 * method to its default. onResult and the two- and five-argument call ignore kind and forward to
 * one fixed handler each, casting their arguments, so a wrongly typed argument throws
 * ClassCastException.
 */
package unnamed;

import com.facebook.login.LoginFragment;
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter;
import com.dordavel.channel.plugin.android.open.option.Language;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action5;
import rx.functions.Func1;

import io.channel.plugin.android.base.presenter.BasePresenter;
import io.channel.plugin.android.base.view.BaseActivity;
import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.chat.ChatTextInputView;
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView;
import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.WorkflowEntry;
import io.channel.plugin.android.selector.ChannelOperationSelectorKt;
import io.channel.plugin.android.selector.ChannelSelectorKt;
import io.channel.plugin.android.socket.SocketManager;
import io.channel.plugin.android.view.video.AbsVideoView;

import java.util.Collection;
import java.util.Map;

public final class ForwardingAction implements Func1, Action1, Action2, Action5, ResultCallback {
    public final CallbackTarget target;
    /**
     * Fixed case number; kinds 3, 4 and 21, and any below 0 or above 22, match no listed case in
     * either switch.
     */
    public final int kind;

    public ForwardingAction(int kind, CallbackTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call_3(Object x) {
        CallbackTarget target = this.target;
        switch (this.kind) {
            case 0:
                return AbsVideoView.a(target, x);
            case 7:
                return ChatPresenter.C(target, x);
            case 10:
                return ChatPresenter.n(target, x);
            case 13:
                return ChatPresenter.J(target, x);
            case 14:
                return ChatPresenter.p(target, x);
            case 15:
                return ChatPresenter.B(target, x);
            case 20:
                return LanguageSelectorPresenter.b(target, x);
            case 22:
                return SocketManager.f(target, x);
            default:
                return SocketManager.d(target, x);
        }
    }

    @Override
    public void onResult(Object x0) {
        // ResultCallback side: casts the result to ResultData and ignores kind.
        LoginFragment.n(this.target, (ResultData) x0);
    }

    @Override
    public void call(Object x) {
        CallbackTarget target = this.target;
        switch (this.kind) {
            case 1:
                BaseActivity.l(target, x);
                return;
            case 2:
                BasePresenter.a(target, x);
                return;
            case 5:
                ChannelSelectorKt.b(target, (Channel) x);
                return;
            case 6:
                ChannelSelectorKt.a(target, (Channel) x);
                return;
            case 8:
                ChatPresenter.e(target, x);
                return;
            case 9:
                ChatPresenter.I(target, x);
                return;
            case 11:
                ChatPresenter.r(target, x);
                return;
            case 12:
                ChatPresenter.G(target, x);
                return;
            case 16:
                ChatPresenter.m(target, x);
                return;
            case 17:
                ChatPresenter.y(target, x);
                return;
            case 18:
                ChatTextInputView.g(target, x);
                return;
            case 19:
                CommandPlaceHolderView.b(target, x);
                return;
            default:
                SocketManager.c(target, x);
                return;
        }
    }

    @Override
    public void call(Object x0, Object x1) {
        // Two-argument side: expects a Map and then a Language, in that order.
        ChannelOperationSelectorKt.e(this.target, (Map) x0, (Language) x1);
    }

    @Override
    public void call(Object x0, Object x1, Object x2, Object x3, Object x4) {
        ChannelOperationSelectorKt.c(this.target, (Channel) x0, (Map) x1, (Collection) x2, (WorkflowEntry) x3, (Language) x4);
    }
}
