/*
 * One-argument function that hands its argument and the activity to one of four static
 * ChatActivity handlers, chosen by the kind fixed at construction. Kind 0 expects an Intent for
 * the file chooser, 1 a Command and 2 a ParamDefinition.
 */
package unnamed;

import android.content.Intent;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;

import io.channel.plugin.android.model.api.Choice;
import io.channel.plugin.android.model.api.Command;
import io.channel.plugin.android.model.api.ParamDefinition;

import kotlin.jvm.functions.Function1;

public final class ChatActivityFunction implements Function1 {
    public final int kind;
    public final ChatActivity activity;

    public ChatActivityFunction(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                return ChatActivity.startFileChooser(activity, (Intent) obj);
            case 1:
                return ChatActivity.startPickedCommand(activity, (Command) obj);
            case 2:
                return ChatActivity.pickParameter(activity, (ParamDefinition) obj);
            // Any kind other than 0 to 2 lands here, so the argument must be a Choice or the cast
            // throws ClassCastException.
            default:
                return ChatActivity.pickChoice(activity, (Choice) obj);
        }
    }
}
