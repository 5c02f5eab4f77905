/*
 * Rx callback that picks whom to show as a chat's host from three snapshots and passes the result
 * to callback. Besides the chat id and the callback, it keeps no state between calls.
 */
package unnamed;

import com.dordavel.channel.plugin.android.model.rest.UserChat;

import java.util.Map;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.ProfileEntity;
import rx.functions.Action1;
import rx.functions.Action3;

/**
 * The host of one chat, for its header: the manager assigned to it, else the channel. Runs with
 * the user chats, the managers and the channel (ChatsSelector.binderHost).
 */
public class HostProfileCallback implements Action3<Map<String, UserChat>, Map<String, Manager>, Channel> {
    private final String chatId;
    private final Action1<ProfileEntity> callback;

    public HostProfileCallback(String chatId, Action1<ProfileEntity> callback) {
        this.chatId = chatId;
        this.callback = callback;
    }

    @Override
    public void call(Map<String, UserChat> userChats, Map<String, Manager> managers, Channel channel) {
        // Every lookup step tolerates a missing map or entry. A null chat map, an unknown chat, an
        // unassigned chat or an unknown manager all fall through to the channel.
        UserChat userChat = userChats == null ? null : userChats.get(chatId);
        Manager manager = userChat == null || userChat.getAssigneeId() == null || managers == null
            ? null : managers.get(userChat.getAssigneeId());
        // Manager and Channel both reach the callback as a ProfileEntity. If the channel argument
        // is null and no manager matched, the callback receives null.
        callback.call(manager != null ? manager : channel);
    }
}
