/*
 * Background task on a FirebaseMessaging instance, with kind choosing the work. Kind 0 calls g(0L)
 * under the instance lock when e.d() and h(d()) both hold and field i is unset. Any other kind
 * first brings the stored proxy_retention preference in line with the current f() value on API 29
 * and above. It then calls e() if f() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class MessagingTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;

    public MessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.e.d() && firebaseMessaging.h(firebaseMessaging.d())) {
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.i) {
                            firebaseMessaging.g(0L);
                        }
                    }
                }
                return;
            default:
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                Context context = firebaseMessaging2.b;
                ContextInitializer.initialize(context);
                boolean proxyRetention = firebaseMessaging2.f();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = ProxyPreferences.get(context);
                    // A request is sent only when the preference is missing or differs from the
                    // current value, so repeated runs with an unchanged value send nothing.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        MessagingRpc rpc = (MessagingRpc) firebaseMessaging2.c.c;
                        Task2 task;
                        // If the metadata version is below 241100000, an already failed task
                        // carrying SERVICE_NOT_AVAILABLE is used, and it still reaches the
                        // ProxyRetentionCallback.
                        if (rpc.metadata.getVersion() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            MessengerClient client = MessengerClient.getInstance(rpc.context);
                            int i;
                            synchronized (client) {
                                // The request id is read and incremented under the client's
                                // monitor, so concurrent senders get distinct ids.
                                i = client.nextRequestId++;
                            }
                            task = client.send(new MessengerRequest(i, 4, bundle, 0));
                        } else {
                            task = TaskResults.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        }

                        task.addListener(new SimpleExecutor(1), new ProxyRetentionCallback(context, proxyRetention));
                    }
                }
                if (firebaseMessaging2.f()) {
                    firebaseMessaging2.e();
                    return;
                }
                return;
        }
    }
}
