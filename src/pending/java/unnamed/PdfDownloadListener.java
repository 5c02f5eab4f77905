/*
 * Handles WebView downloads for a PdfViewer. For URLs starting with "blob", it injects JavaScript
 * that fetches the blob with an XMLHttpRequest and reads it as a data URL. The script then passes
 * the result to JWI.getBase64FromBlobData. Every other URL leaves the script null, and nothing
 * runs.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.bhuvaneshw.pdf.PdfViewer;

public final class PdfDownloadListener implements DownloadListener {
    public final PdfViewer this$0;
    public final WebView webView;

    public PdfDownloadListener(PdfViewer pdfViewer, WebView webView) {
        this.this$0 = pdfViewer;
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        PdfView webInterface = this.this$0.getWebInterface$core_release();
        // A null URL throws here before any check on its form.
        Intrinsics.checkNotNull(url);
        webInterface.getClass();
        String script;
        // blob URLs are fetched inside the page and handed back as base64 data
        if (StringChecks.startsWith(url, "blob", false)) {
            script = TextConcat.concat("var xhr = new XMLHttpRequest();xhr.open('GET', '", url,
                    "', true);xhr.setRequestHeader('Content-type','application/pdf');xhr.responseType = 'blob';xhr.onload = function(e) {    if (this.status == 200) {        var blobPdf = this.response;        var reader = new FileReader();        reader.readAsDataURL(blobPdf);        reader.onloadend = function() {            base64data = reader.result;            JWI.getBase64FromBlobData(base64data);        }    }};xhr.send();");
        } else {
            script = null;
        }
        if (script != null) {
            // The callback is null, so the script's return value is discarded; the data arrives
            // later through the page's own call.
            this.webView.evaluateJavascript(script, null);
        }
    }
}
