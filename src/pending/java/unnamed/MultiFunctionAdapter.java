/*
 * Stands in for many small callbacks by implementing several functional and listener interfaces on
 * one class. The apply, create, statusFor and onCompleted methods switch on the kind given at
 * construction, while accept, createPostRequest, getKey, onFailure and updated ignore kind and
 * have one fixed behaviour. A kind that a switch does not list falls to that switch's default
 * branch, so any adapter still produces some result through any interface. Each branch casts its
 * Object argument to the type it expects, so a caller passing the wrong type gets a
 * ClassCastException.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.store.state.ExpirableEntityMapState;
import com.dordavel.channel.plugin.android.util.draw.Display;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import rx.Subscription;

import io.channel.plugin.android.model.entity.Entity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class MultiFunctionAdapter implements Function, MapStateCallback, StateCallback, InstanceFactory, Consumer, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, AdapterCallback, ResponseStatusMapper, FailureListener {
    // Selects which behaviour the shared callbacks perform
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.annimon.stream.function.Function
    public Object apply(Object o) {
        // Kinds 1, 2, 5 and 19 have their own branches; any other kind runs the default, which
        // expects a String.
        switch (this.kind) {
            case 1:
                return Display.a((Context)o);
            case 2:
                return Display.b((KeyguardManager)o);
            case 5:
                // Returns a new HashMap copy, so later changes to the result do not touch the
                // input map.
                return new HashMap(((Map)o));
            case 19:
                // Uses the default locale, so results can differ by device locale; in Turkish, for
                // example, 'I' lowercases to a dotless i.
                return ((String)o).toLowerCase();
            default:
                return FileAttachmentView.b(((String)o));
        }
    }

    @Override  // com.annimon.stream.function.Consumer
    public void accept(Object subscription) {
        // Kind is ignored; every adapter passes the subscription to the same
        // ExpirableEntityMapState helper.
        ExpirableEntityMapState.a(((Subscription)subscription));
    }

    @Override  // com.facebook.FacebookSdk$GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String s, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.e(accessToken, s, jSONObject, callback);
    }

    @Override  // com.dordavel.channel.plugin.android.store.callback.MapStateCallback
    public Object getKey(Object entity) {
        // Casts the argument to Entity and uses its id as the key.
        return ((Entity)entity).getId();
    }

    @Override  // unnamed.ResponseStatusMapper
    public Object statusFor(ResponseInfo response) {
        // Only kind 17 maps to 403; every other kind returns -1, and the response argument is
        // never read.
        switch(this.kind) {
            case 17:{
                return 403;
            }
            default:{
                return -1;
            }
        }
    }

    @Override
    public Object create(ComponentSource source) {
        // Kinds 6, 7 and 8 read the lazy fields a, c and b respectively and cast the value to
        // ScheduledExecutorService; the cast throws if a lazy field holds another type.
        switch (this.kind) {
            case 6: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                return (ScheduledExecutorService)lazyExecutor.get();
            }
            case 7: {
                LazyValue lazyExecutor = ExecutorsRegistrar.c;
                return (ScheduledExecutorService)lazyExecutor.get();
            }
            case 8: {
                LazyValue lazyExecutor = ExecutorsRegistrar.b;
                return (ScheduledExecutorService)lazyExecutor.get();
            }
            case 9: {
                LazyValue lazyExecutor = ExecutorsRegistrar.a;
                // Kind 9 returns the shared DefaultExecutor instance rather than a lazily created
                // one.
                return DefaultExecutor.INSTANCE;
            }
            case 26: {
                return FirebaseInstallationsRegistrar.a(source);
            }
            case 28: {
                return FirebaseSessionsRegistrar.b(source);
            }
            // Kind 28 and every unlisted kind both go to the sessions registrar, through its b and
            // a methods respectively.
            default: {
                return FirebaseSessionsRegistrar.a(source);
            }
        }
    }

    @Override  // com.facebook.internal.FeatureManager$Callback
    public void onCompleted(boolean z) {
        // Kinds 12 to 15 each pass the flag to a different FacebookSdk method; any other kind
        // passes it to h.
        switch(this.kind) {
            case 12:{
                FacebookSdk.b(z);
                return;
            }
            case 13:{
                FacebookSdk.f(z);
                return;
            }
            case 14:{
                FacebookSdk.g(z);
                return;
            }
            case 15:{
                FacebookSdk.c(z);
                return;
            }
            default:{
                FacebookSdk.h(z);
                return;
            }
        }
    }

    @Override  // unnamed.FailureListener
    public void onFailure(Exception exception) {
        // Kind is ignored; the failure is logged at error level under the FirebaseCrashlytics tag,
        // together with the exception's stack trace.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override  // com.dordavel.channel.plugin.android.store.callback.StateCallback
    public boolean updated(Object oldState, Object newState) {
        // Both states are cast to Enum, so non-enum states throw ClassCastException.
        return EnumState.a(((Enum)oldState), ((Enum)newState));
    }
}
