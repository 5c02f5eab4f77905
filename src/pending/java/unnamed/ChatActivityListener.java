/*
 * One listener object that ChatActivity can register under several interfaces, each callback
 * forwarding to a static ChatActivity method with the activity as first argument. The single kind
 * field routes both call and onButtonClick, so one instance's kind selects a handler in each
 * switch; insets, height changes and new-message alert clicks ignore kind.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.OnNewMessageAlertClickListener;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;
import com.dordavel.channel.plugin.android.view.scrollview.OnBottomPlaceholderHeightChangeListener;
import rx.functions.Action1;

public final class ChatActivityListener implements Action1, OnBottomPlaceholderHeightChangeListener, ViewListener,
    OnNewMessageAlertClickListener, OnIconButtonClickListener {

    public final ChatActivity activity;

    // Selects which ChatActivity handler is invoked.
    public final int kind;

    public ChatActivityListener(ChatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets) {
        return ChatActivity.z(this.activity, view, insets);
    }

    @Override
    public void call(Object value) {
        // Kind 0 expects a Boolean, kinds 3 and 4 an Integer, and every other kind a Pair; a value
        // of another type makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                ChatActivity.W(this.activity, ((Boolean)value));
                break;
            case 3:
                ChatActivity.H(this.activity, ((Integer)value));
                break;
            case 4:
                ChatActivity.v(this.activity, ((Integer)value));
                break;
            default:
                ChatActivity.Y(this.activity, ((Pair)value));
        }
    }

    @Override
    public void onButtonClick() {
        // Only kinds 7, 8 and 9 have their own handlers; every other kind, 0 included, goes to
        // ChatActivity.A.
        switch (kind) {
            case 7:
                ChatActivity.T(activity);
                break;
            case 8:
                ChatActivity.u(activity);
                break;
            case 9:
                ChatActivity.R(activity);
                break;
            default:
                ChatActivity.A(activity);
        }
    }

    @Override
    public void onHeightChange(int height) {
        ChatActivity.M(activity, height);
    }

    @Override
    public void onNewMessageAlertClick() {
        activity.scrollToBottom();
    }
}
