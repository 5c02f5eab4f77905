/*
 * Adapts one SDK activity-result callback to six different receivers, chosen by the type number
 * given at construction. onActivityResult switches on type and casts target and payload to the
 * classes that case expects. It then passes them, with the request code and intent, to a static
 * method of the receiver's class and returns that method's boolean result. All three fields are
 * final, so one instance always routes to the same receiver.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextCreateDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.ContextSwitchDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentJoinDialog;
import com.facebook.gamingservices.TournamentJoinDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentShareDialog;
import com.facebook.gamingservices.TournamentShareDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class CallbackDispatcher implements CallbackManagerImpl.Callback {
    /**
     * 0 is ContextChooseDialog, 1 ContextCreateDialog, 2 ContextSwitchDialog, 3 LoginManager and 4
     * TournamentJoinDialog; any other value goes to TournamentShareDialog.
     */
    public final int type;
    /**
     * Nothing is checked at construction: a target or payload that does not match the type fails
     * with ClassCastException only when a result arrives.
     */
    public final Object target;
    public final Object payload;

    public CallbackDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onActivityResult(int requestCode, Intent data) {
        switch (type) {
            case 0:
                return ContextChooseDialog.b((ContextChooseDialog) target, (ContextChooseDialog$registerCallbackImpl$resultProcessor$1) payload, requestCode, data);
            case 1:
                return ContextCreateDialog.a((ContextCreateDialog) target, (ContextCreateDialog$registerCallbackImpl$resultProcessor$1) payload, requestCode, data);
            case 2:
                return ContextSwitchDialog.b((ContextSwitchDialog) target, (ContextSwitchDialog$registerCallbackImpl$resultProcessor$1) payload, requestCode, data);
            case 3:
                // Only this case takes a plain FacebookCallback as its payload.
                return LoginManager.a((LoginManager) target, (FacebookCallback) payload, requestCode, data);
            case 4:
                return TournamentJoinDialog.a((TournamentJoinDialog) target, (TournamentJoinDialog$registerCallbackImpl$resultProcessor$1) payload, requestCode, data);
            // Covers 5 as well as any other number, including negative ones.
            default:
                return TournamentShareDialog.a((TournamentShareDialog) target, (TournamentShareDialog$registerCallbackImpl$resultProcessor$1) payload, requestCode, data);
        }
    }
}
