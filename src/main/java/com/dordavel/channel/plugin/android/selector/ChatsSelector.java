/*
 * Static factories that wire store state into Binder objects and return each Binder to the caller.
 * One watches a single fetch state. The other combines three states and feeds them to a callback
 * built for one chat.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;
import rx.functions.Action1;

import io.channel.plugin.android.model.entity.ProfileEntity;

import unnamed.HostProfileCallback;

public class ChatsSelector {

    /**
     * Watches only the user-chats fetch state and passes each FetchState to callback.
     */
    public static Binder bindUserChatsFetchState(Action1<FetchState> callback) {
        return new Binder1<>(UserChatStore.get().getUserChatsFetchState())
                .bind(callback);
    }

    /**
     * Combines the user-chat map, the manager map and the channel state in one Binder3. That
     * Binder3 feeds a HostProfileCallback built from chatId and callback, which yields a
     * ProfileEntity.
     */
    public static Binder binderHost(String chatId, Action1<ProfileEntity> callback) {
        EntityMapState userChatState = UserChatStore.get().getUserChats();
        EntityMapState managerState = ManagerStore.get().getManagers();
        State channelState = ChannelStore.get().getChannelState();
        return new Binder3<>(userChatState, managerState, channelState)
                .bind(new HostProfileCallback(chatId, callback));
    }
}
