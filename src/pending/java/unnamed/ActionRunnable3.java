/*
 * Runs one deferred action per instance, picked by an integer kind fixed at construction, with
 * four untyped slots cast to whatever that kind expects. Kind 0 reprices a cart and saves it; kind
 * 1 finds a transport backend, encodes an event, hands it to an executor and reports through a
 * callback; kind 5 stores a session's rollouts reference, assignments and serialized rollouts
 * state. The other kinds pass every slot straight to a static helper. Slot contents must match the
 * kind, otherwise run throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.dordavel.com.google.android.exoplayer2.source.MediaSource;
import com.dordavel.com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

import pribedor.carrot.persist.model.Cart;

/**
 * Runs one of several deferred actions chosen by kind; the meaning and type of target and of the
 * three arguments depend on kind.
 */
public final class ActionRunnable3 implements Runnable {
    /**
     * Chooses the branch in run; 0 to 5 have their own case and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast only inside run, so a wrong type shows up when the action runs, not when it is built.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments unchecked; kind is the last parameter even though it selects how the
     * other four are read.
     */
    public ActionRunnable3(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Used only by kind 1, for the message that is both logged and wrapped in the exception.
        String str;
        switch (this.kind) {
            case 0:
                CartService cartService = (CartService) this.target;
                // Unboxing throws NullPointerException on a null slot, so kind 0 needs all three
                // slots filled.
                long cartId = ((Long) this.first).longValue();
                long unitPrice = ((Long) this.second).longValue();
                int amount = ((Integer) this.third).intValue();
                // Only the put on the cart service's box below writes the changes back to storage.
                Cart cart = cartService.findCart(cartId);
                // The total is computed in long and then narrowed to int, so a unit price of 1500
                // and an amount of 3 store 4500.
                cart.setPrice((int) (unitPrice * amount));
                cart.setAmount(amount);
                // Saving after both setters stores price and amount in one put.
                cartService.box.put(cart);
                return;
            case 1:
                TransportContext transportContext = (TransportContext) this.first;
                TaskCallback2 taskCallback2 = (TaskCallback2) this.second;
                EventPayload eventPayload = (EventPayload) this.third;
                EventScheduler eventScheduler = (EventScheduler) this.target;
                Logger logger = EventScheduler.logger;
                try {
                    // Backends are looked up by the context's backend name.
                    TransportBackend transportBackend = eventScheduler.backends.get(transportContext.backendName);
                    // An unregistered backend is reported through the callback instead of thrown,
                    // so the caller always gets exactly one result.
                    if (transportBackend == null) {
                        str = "Transport backend '" + transportContext.backendName + "' is not registered";
                        logger.warning(str);
                        taskCallback2.onResult(new IllegalArgumentException(str));
                    } else {
                        // Encoding runs on the calling thread before submission, so an encoding
                        // error reaches the catch below and the callback.
                        EventPayload encodedPayload = ((TransportBackendImpl) transportBackend).encode(eventPayload);
                        ((TaskExecutor) eventScheduler.executor).execute(new MultiTaskFunction(eventScheduler, transportContext, encodedPayload, 8));
                        // Success is signalled once the encoded event is handed to the executor,
                        // not once it is sent.
                        taskCallback2.onResult(null);
                    }
                    return;
                } catch (Exception e) {
                    // Errors from lookup, encoding or submission are logged with their message and
                    // passed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    taskCallback2.onResult(e);
                    return;
                }
            case 2:
                // Kinds 2 and 3 share one slot layout: wrapper, Runnable, product type and list;
                // only the wrapper class differs.
                InAppPurchaseBillingClientWrapperV2V4.c((InAppPurchaseBillingClientWrapperV2V4) this.target, (Runnable) this.first, (InAppPurchaseUtils.IAPProductType) this.second, (List) this.third);
                return;
            case 3:
                InAppPurchaseBillingClientWrapperV5V7.a((InAppPurchaseBillingClientWrapperV5V7) this.target, (Runnable) this.first, (InAppPurchaseUtils.IAPProductType) this.second, (List) this.third);
                return;
            case 4:
                // Kind 4 passes a dispatcher, listener, media period id and load data to the
                // static helper unchanged.
                MediaSourceEventListener.EventDispatcher.h((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.first, (MediaSource.MediaPeriodId) this.second, (MediaSourceEventListener.MediaLoadData) this.third);
                return;
            case 5:
                RolloutsHolder rolloutsHolder = (RolloutsHolder) this.target;
                // The reference is read once for the null check and read again when writing, so a
                // change in between is what gets stored.
                String reference = (String) ((AtomicMarkableReference) rolloutsHolder.referenceHolder).getReference();
                // The session id selects the storage target for every write in this branch.
                final String sessionId = (String) this.first;
                RolloutsFileStore rolloutsFileStore = (RolloutsFileStore) rolloutsHolder.fileStore;
                // Each part is written only when present: the reference when it is non-null, and
                // assignments and rollouts when they are non-empty. Empty inputs leave the stored
                // files untouched.
                if (reference != null) {
                    rolloutsFileStore.putReference(sessionId, (String) ((AtomicMarkableReference) rolloutsHolder.referenceHolder).getReference());
                }
                Map assignments = (Map) this.second;
                if (!assignments.isEmpty()) {
                    rolloutsFileStore.putAssignments(sessionId, assignments, false);
                }
                List rollouts = (List) this.third;
                if (!rollouts.isEmpty()) {
                    // The state file is resolved per session under the name "rollouts-state".
                    File file = rolloutsFileStore.fileManager.getFile(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        if (file.exists() && file.delete()) {
                            file.getAbsolutePath();
                        }
                    } else {
                        // A failed write leaves no partial state file behind.
                        BufferedWriter bufferedWriter = null;
                        try {
                            // Serializing before the stream is opened means a serialization error
                            // neither creates nor truncates the file.
                            String serialized = RolloutsFileStore.serialize(rollouts);
                            // The text is encoded with the store's charset.
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), RolloutsFileStore.charset));
                            bufferedWriter.write(serialized);
                            // Flushing here surfaces write errors inside the try, before the quiet
                            // close.
                            bufferedWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            RolloutsFileStore.deleteSafely(file);
                        } finally {
                            // Runs on both success and failure, so the writer is closed even when
                            // serialization throws.
                            ExceptionTransparency.closeQuietly(bufferedWriter, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            default:
                // Any unlisted kind forwards a JSON object, a string, a listener and another
                // string to ViewOnClickListener.a.
                ViewOnClickListener.a((JSONObject) this.target, (String) this.first, (ViewOnClickListener) this.second, (String) this.third);
                return;
        }
    }
}
