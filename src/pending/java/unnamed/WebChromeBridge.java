/*
 * Routes WebView chrome callbacks by the variant set in the constructor. The EventEmitter
 * constructor sets 0, which shows JavaScript alerts and confirms as app dialogs and forwards load
 * progress to the emitter. The PdfViewer constructor sets 1, which swallows console messages and
 * passes file choosers to the viewer's listeners. Any callback that the current variant does not
 * handle falls back to WebChromeClient's default.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bhuvaneshw.pdf.PdfViewer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebChromeBridge extends WebChromeClient {
    /**
     * Fixed by the constructor used, and it also tells which type webviewContext holds; the casts
     * below rely on that pairing.
     */
    public final int variant;
    public final Object webviewContext;

    public WebChromeBridge(PdfViewer reference) {
        this.variant = 1;
        this.webviewContext = reference;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.variant) {
            // Returning true marks the console message as handled, so WebView does not log it
            // itself.
            case 1:
                PdfViewerCompanion companion = PdfViewer.a0;
                return true;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        boolean handled;
        switch (this.variant) {
            case 0:
                // The dialog attaches to whatever activity is current, and that activity must be a
                // BaseActivity2 for this cast to succeed.
                BaseActivity2 activity = (BaseActivity2) AppContext.instance.currentActivity.activity;
                Objects.requireNonNull(result);
                DialogHelper.showAlertDialog(activity, null, message, new JsResultAction(result, 0), false, -1, null);
                // Returning true tells WebView that the alert is handled here, so it shows no
                // dialog of its own.
                return true;
            default:
                handled = super.onJsAlert(view, url, message, result);
                return handled;
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        boolean isEmpty;
        boolean isEmpty2;
        boolean handled;
        switch (this.variant) {
            case 0:
                BaseActivity2 activity = (BaseActivity2) AppContext.instance.currentActivity.activity;
                String dialogMessage = null;
                String negativeText = null;
                String positiveText = null;
                try {
                    // The message may be a JSON object with message, positive and negative keys,
                    // and optString yields an empty string for a missing key, which the checks
                    // below replace. For example, {"message":"Delete?"} shows Delete? with OK and
                    // Cancel, while plain text such as Proceed? fails to parse, is logged and is
                    // shown as it is.
                    JSONObject json = new JSONObject(message);
                    dialogMessage = json.optString("message");
                    positiveText = json.optString("positive");
                    negativeText = json.optString("negative");
                } catch (JSONException e) {
                    Logger2.log("JSONException: %s", e.getMessage());
                } finally {
                    // the dialog is shown even when the message could not be parsed
                    isEmpty = TextUtils.isEmpty(dialogMessage);
                    if (isEmpty) {
                        dialogMessage = message;
                    }
                    isEmpty2 = TextUtils.isEmpty(positiveText);
                    if (isEmpty2) {
                        positiveText = activity.getString(android.R.string.ok);
                    }
                    if (TextUtils.isEmpty(negativeText)) {
                        negativeText = activity.getString(android.R.string.cancel);
                    }
                    Objects.requireNonNull(result);
                    // The two JsResultAction objects differ only in their int: 0 for the positive
                    // button and 1 for the negative one.
                    DialogHelper.showTwoButtonDialog(null, dialogMessage, new JsResultAction(result, 0), new JsResultAction(result, 1), positiveText, negativeText, -1, false);
                }
                return true;
            default:
                handled = super.onJsConfirm(view, url, message, result);
                return handled;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (this.variant) {
            case 0:
                ((EventEmitter) this.webviewContext).onNext(Integer.valueOf(newProgress));
                return;
            default:
                super.onProgressChanged(view, newProgress);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.variant) {
            case 1:
                Iterable<Object> iterable = (Iterable) ((PdfViewer) this.webviewContext).getListeners$core_release();
                // A plain Iterable is always walked, while an empty Collection goes straight to
                // returning false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator<Object> iterator = iterable.iterator();
                    if (iterator.hasNext()) {
                        ListenerDispatch.dispatch(iterator.next());
                        throw null;
                    }
                }
                // Returning false leaves the file chooser request to WebView's default handling.
                return false;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    public WebChromeBridge(EventEmitter emitter) {
        this.variant = 0;
        this.webviewContext = emitter;
    }
}
