/*
 * Binds the manager map, the following-manager id collection and the channel state in one Binder3.
 * A ManagersCallback wraps the caller's action, which receives a manager list and a Boolean.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.ManagerStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.state.CollectionState;
import com.dordavel.channel.plugin.android.store.state.EntityMapState;
import com.dordavel.channel.plugin.android.store.state.State;
import rx.functions.Action2;

import io.channel.plugin.android.model.api.Manager;

import java.util.List;

import unnamed.ManagersCallback;

public class ManagerSelector {

    /**
     * The action is not bound directly. ManagersCallback sits between the three states and the
     * action.
     */
    public static Binder bindFollowingManagers(Action2<List<Manager>, Boolean> action) {
        EntityMapState managerState = ManagerStore.get().managers;
        CollectionState followingManagerState = ManagerStore.get().followingManagerIds;
        State channelState = ChannelStore.get().channelState;
        return new Binder3<>(managerState, followingManagerState, channelState)
                .bind(new ManagersCallback(action));
    }
}
