/*
 * Runnable whose kind, fixed by the constructor used, picks one of three jobs in run: kind 0 times
 * out a socket connect attempt, kind 1 applies consent settings, and kind 2 records an event. The
 * primary and secondary fields are untyped and are cast back in run, so each constructor must
 * store the types its case expects. The kind-2 constructor stores the event data as primary and
 * the recorder as secondary, the reverse of its parameter order.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentTask implements Runnable {
    public final int kind;
    public final long timeMillis;
    public final Object primary;
    public final Object secondary;

    public ConsentTask(ConsentHandler packageData, Bundle extras, long timestamp) {
        this.kind = 1;
        this.primary = packageData;
        this.secondary = extras;
        this.timeMillis = timestamp;
    }

    public ConsentTask(EventRecorder recorder, EventData conditionalEventData, long timestamp) {
        this.kind = 2;
        this.primary = conditionalEventData;
        this.timeMillis = timestamp;
        this.secondary = recorder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Logs the timeout, destroys the subscription, queues a SocketTask built with 3 on
                // the event loop, then emits an "error" event carrying a timeout exception.
                IoManager.logger.fine(String.format("connect attempt timed out after %d", Long.valueOf(this.timeMillis)));
                ((Subscription) this.primary).destroy();
                EngineSocket socket = (EngineSocket) this.secondary;
                // getClass here acts only as a null check: a null socket throws
                // NullPointerException before anything is queued.
                socket.getClass();
                EventLoop.exec(new SocketTask(socket, 3));
                socket.emit("error", new SocketIoException("timeout"));
                return;

            case 1:
                ConsentHandler handler = (ConsentHandler) this.primary;
                // Consent from the bundle is applied only when the app info has no Google app id;
                // when an id is present, only a debug line is logged.
                if (TextUtils.isEmpty(((MeasurementHost) handler.host).appInfo().getGoogleAppId())) {
                    handler.applyConsent((Bundle) this.secondary, 0, this.timeMillis);
                } else {
                    EventLogger logger = ((MeasurementHost) handler.host).logger;
                    MeasurementHost.ensureInitialized(logger);
                    logger.debug.log("Using developer consent only; google app id found");
                }
                return;

            default:
                EventData eventData = (EventData) this.primary;
                EventRecorder recorder = (EventRecorder) this.secondary;
                // The event is recorded with the stored time and the flag false, and the
                // recorder's pending slot is then emptied.
                recorder.recordEvent(eventData, false, this.timeMillis);
                recorder.pendingEvent = null;
                ServiceClient client = ((MeasurementHost) recorder.host).serviceClient();
                // The worker-thread and readiness checks run before a ServiceTask built with 2 is
                // handed to the client.
                client.ensureWorkerThread();
                client.ensureReady();
                client.runTask(new ServiceTask(2, client, null));
        }
    }

    /**
     * Timeout constructor; timeoutMillis is used only in the log message.
     */
    public ConsentTask(long timeoutMillis, Subscription subscription, EngineSocket socket) {
        this.kind = 0;
        this.timeMillis = timeoutMillis;
        this.primary = subscription;
        this.secondary = socket;
    }
}
