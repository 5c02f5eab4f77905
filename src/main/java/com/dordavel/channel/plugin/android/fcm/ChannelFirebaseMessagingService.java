package com.dordavel.channel.plugin.android.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordavel.channel.plugin.android.ChannelIO;

import java.util.Map;

/**
 * Class that receive FCM (Firebase Cloud Messaging) message
 * The function occurs when FCM message is received and notify to application
 */
public class ChannelFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Every message is checked first, so data payloads not recognised as Channel pushes are
        // ignored here.
        final Map<String, String> data = remoteMessage.getData();
        if (ChannelIO.isChannelPushNotification(data)) {
            ChannelIO.receivePushNotification(this.getApplication(), data);
        }
    }

    @Override
    public void onNewToken(String token) {
        ChannelIO.initPushToken(token);
    }
}
