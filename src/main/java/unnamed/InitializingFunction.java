/*
 * Acts as one step of the application initialization work, picked by the int given at
 * construction. Case 2 reads a boolean from the input Data and returns one of the two chains
 * stored on the work. Case 0 turns an InitResult into a complete or failure Intent, and case 1
 * turns a Throwable into a failure Intent. Any other kind broadcasts the Intent it is given and
 * reduces its action to an InitOutcome. Every case reads state from the shared work instance.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.work.Data;

import io.reactivex.rxjava3.functions.Function;

import pribedor.carrot.network.rest.model.auth.InitResponse;
import pribedor.carrot.production.R;
import pribedor.carrot.worker.ApplicationInitializingWork;

public final class InitializingFunction implements Function
{
    /**
     * Cases 0, 1 and 2 are handled separately; any other value falls to the broadcast step.
     */
    public final int kind;
    public final ApplicationInitializingWork work;

    public InitializingFunction(final ApplicationInitializingWork work, final int i)
    {
        super();
        this.kind = i;
        this.work = work;
    }

    @Override
    public final Object apply(final Object o)
    {
        // kind selects which step of the initialization chain this function performs
        switch (kind)
        {
            // The intent is sent before it is classified, so failures are broadcast too. Only the
            // complete action gives COMPLETE; any other action, including a null one, gives
            // FAILED.
            default:
                final Intent intent = (Intent) o;
                work.broadcaster.send(intent);
                Object obj;
                if ("pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE".equals(intent.getAction()))
                {
                    obj = InitOutcome.COMPLETE;
                }
                else
                {
                    obj = InitOutcome.FAILED;
                }
                return obj;
            case 0:
                final ApplicationInitializingWork work = this.work;
                final InitResult initResult = (InitResult) o;
                work.getClass();
                // The device id is recorded before branching, so crash reports carry it on both
                // success and failure.
                final CrashReporter tag = AppContext.instance.crashReporter;
                final String deviceId = initResult.deviceId;
                tag.setCustomKey("Device Id", deviceId);
                final Intent intent2;
                Intent intent3;
                final ErrorInfo2 errorInfo;
                if (initResult.error == null)
                {
                    final InitResponse response = initResult.response;
                    // A response that asks for an update becomes a failure with the need_update
                    // message and returns early. A null response falls through and counts as
                    // complete.
                    if (response != null && response.getUpdateNeeded())
                    {
                        intent2 = new Intent("pribedor.carrot.application.NOTIFICATION_INITIALIZE_FAILURE");
                        intent2.putExtra("message", R.string.need_update);
                        intent2.putExtra("", true);
                        return intent2;
                    }
                    Log.d("CarrotLogo", "initialized");
                    intent3 = new Intent("pribedor.carrot.application.NOTIFICATION_INITIALIZE_COMPLETE");
                }
                else
                {
                    final Throwable throwable = initResult.error;
                    Logger2.error(throwable, "internal error");
                    // ErrorInfo2 derives the code, the message resource and the message text from
                    // the throwable and the app storage. These fill the same extras that case 1
                    // uses.
                    errorInfo = new ErrorInfo2(throwable, work.appStorage);
                    intent3 = new Intent("pribedor.carrot.application.NOTIFICATION_INITIALIZE_FAILURE");
                    intent3.putExtra("code", errorInfo.code);
                    intent3.putExtra("message", errorInfo.messageResId);
                    intent3.putExtra("", (CharSequence) errorInfo.message);
                }
                return intent3;
            case 1:
                // Builds the same failure intent as the error branch of case 0, but without
                // logging the throwable.
                final Throwable t = (Throwable) o;
                final ApplicationInitializingWork work2 = this.work;
                final ErrorInfo2 errorInfo2 = new ErrorInfo2(t, work2.appStorage);
                final Intent intent4 = new Intent("pribedor.carrot.application.NOTIFICATION_INITIALIZE_FAILURE");
                intent4.putExtra("code", errorInfo2.code);
                intent4.putExtra("message", errorInfo2.messageResId);
                intent4.putExtra("", (CharSequence) errorInfo2.message);
                return intent4;
            case 2:
                final Data initParams = (Data) o;
                final ApplicationInitializingWork work3 = this.work;
                work3.getClass();
                final Object value = initParams.getKeyValueMap().get("");
                boolean booleanValue;
                // An absent or non-Boolean value counts as false.
                if (value instanceof Boolean)
                {
                    booleanValue = ((Boolean) value).booleanValue();
                }
                else
                {
                    booleanValue = false;
                }
                // False selects initDataChain and true selects initNotifyChain. For example, a
                // Data that holds Boolean true yields initNotifyChain.
                if (!booleanValue)
                {
                    return work3.initDataChain;
                }
                return work3.initNotifyChain;
        }
    }
}
