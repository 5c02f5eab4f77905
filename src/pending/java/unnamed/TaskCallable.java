/*
 * Runs one of several unrelated jobs chosen by the kind fixed at construction, casting payload to
 * the type that kind expects, so a mismatched payload fails with ClassCastException. Kinds 0 and
 * 2, and any kind outside 0 to 6, return a nested field of a worker object. Kind 1 returns the
 * AtomicReference's current value, and 3 checks a marker file or stored session data. Kind 4 hands
 * a callback to FacebookSdk, 5 rebuilds a UUID from a stored hex string, and 6 fetches settings
 * JSON over the network.
 */
package unnamed;

import android.util.Log;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import pribedor.carrot.worker.ApplicationInitializingWork;
import pribedor.carrot.worker.ChannelIOBootWork;
import pribedor.carrot.worker.StoreNotifyTokenWork;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object payload;

    public TaskCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return ((ApplicationInitializingWork) payload).b.b;
            case 1:
                return (SessionValue) ((AtomicReference) payload).get();
            case 2:
                return ((ChannelIOBootWork) payload).b.b;
            case 3:
                DeviceInfo2 deviceInfo = (DeviceInfo2) payload;
                SettingsTask settingsTask = deviceInfo.settingsTask;
                // ApiRequest.checkWorkerThread runs before any file access. Without a marker file,
                // the result is whether the reader holds data for the current session id, and
                // FALSE when there is no id.
                ApiRequest.checkWorkerThread();
                NamedFile file = settingsTask.markerFile;
                FileStore fileStore = (FileStore) file.store;
                if (!new File((File) fileStore.directory, (String) file.name).exists()) {
                    String sessionId = settingsTask.getSessionId();
                    if (sessionId != null) {
                        return Boolean.valueOf(settingsTask.reader.hasDataFor(sessionId));
                    }
                } else {
                    // An existing marker is consumed and reported as found
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    new File((File) fileStore.directory, (String) file.name).delete();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                return FacebookSdk.d((FacebookSdk.InitializeCallback) payload);
            case 5:
                String hex = ((TagDatabase) payload).getString(4026531888L);
                UUID uuid = null;
                // A null string gives null. Otherwise the decoded bytes fill a 16-byte buffer that
                // is read back as two longs: the first eight bytes form the high half and the next
                // eight the low half. An IllegalArgumentException leaves the result null.
                if (hex != null) {
                    try {
                        ByteBuffer buffer = ByteBuffer.allocateDirect(16);
                        ((Buffer) buffer).clear();
                        buffer.put(HexUtils.toBytes(hex));
                        ((Buffer) buffer).flip();
                        long msb = buffer.getLong();
                        long lsb = buffer.getLong();
                        uuid = new UUID(msb, lsb);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return uuid;
            case 6:
                ValueHolder3 holder = (ValueHolder3) payload;
                RequestPair pair = (RequestPair) holder.value;
                SettingsRequest body = (SettingsRequest) pair.body;
                SettingsClient settingsClient = (SettingsClient) pair.client;
                // The body supplies the query parameters and extra headers. The client supplies
                // the URL and turns the executed response into JSON. An IOException is logged and
                // gives null.
                ApiRequest.checkNetworkThread();
                JSONObject jSONObject = null;
                try {
                    HashMap map = SettingsClient.queryParams(body);
                    ApiRequest request = new ApiRequest(settingsClient.url, map);
                    ((HashMap) request.headers).put("User-Agent", "Crashlytics Android SDK/19.4.3");
                    ((HashMap) request.headers).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
                    SettingsClient.applyHeaders(request, body);
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    map.toString();
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    jSONObject = settingsClient.handleResponse(request.execute());
                } catch (IOException e) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                return jSONObject;
            default:
                return ((StoreNotifyTokenWork) payload).b.b;
        }
    }
}
