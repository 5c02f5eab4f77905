package io.channel.plugin.android.model.socket

/** Something the chat socket delivers that screens react to. */
interface SocketData
