package com.dordavel.channel.plugin.android.model.repo

/** The lounge's data with the user's first page of chats and their main chat (if any). */
data class LoungeBundleRepo(
    val lounge: LoungeRepo = LoungeRepo(),
    val userChats: UserChatsRepo = UserChatsRepo(),
    val userChat: UserChatRepo? = null,
)
