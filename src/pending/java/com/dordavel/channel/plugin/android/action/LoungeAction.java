/*
 * Fetches lounge data for a track and plugin key and mirrors the progress into three fetch states:
 * support bot, user chats and channel. Screens watching any of those states see the same loading,
 * failed or complete value. The returned Binder belongs to the caller.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import rx.functions.Action1;

import java.util.List;

public class LoungeAction {
  public static Binder fetchLounge(String trackId, String pluginKey, Action1<List<String>> onSuccess) {
    // All three states are set to LOADING before the request starts.
    setState(FetchState.LOADING);
    return Api.getLoungeData2(trackId, pluginKey)
      .onError(e -> setState(FetchState.FAILED))
      .call(loungeRepo -> {
        // The repository is applied before onSuccess runs, and COMPLETE is set only after
        // onSuccess returns.
        loungeRepo.set();
        onSuccess.call(loungeRepo.getLoungeMediaTypes());
        setState(FetchState.COMPLETE);
      });
  }

  private static void setState(FetchState state) {
    SupportBotStore.get().supportBotFetchState.set(state);
    UserChatStore.get().userChatsFetchState.set(state);
    ChannelStore.get().channelFetchState.set(state);
  }
}
