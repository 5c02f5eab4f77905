// Stand-in for the PDF viewer view (com.bhuvaneshw.pdf.PdfViewer), which is not served: a plain
// view, written from the app's calls, that renders nothing. It holds the source it is asked to
// load, and becomes "ready" when first attached to a window, running the ready callbacks then.
package com.bhuvaneshw.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PdfViewer extends FrameLayout {
    /** Ready callbacks: each runs with this viewer when it becomes ready (the app adds to it). */
    public final List<Function1<PdfViewer, Unit>> m = new ArrayList<>();

    /** Whether the viewer is ready, i.e. a source may be loaded now. */
    public boolean a;

    private String source;

    public PdfViewer(Context context) {
        super(context);
    }

    public PdfViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PdfViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the document at url into viewer: the stand-in keeps the url and draws nothing. */
    public static void i(PdfViewer viewer, String url) {
        viewer.source = url;
        Log.i("PdfViewer", "source " + url);
    }

    /** The source last given to load, or null. */
    public String getSource() {
        return source;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!a) {
            a = true;
            // A copy, so a callback that adds another one does not break the walk.
            for (Function1<PdfViewer, Unit> listener : new ArrayList<>(m)) {
                listener.invoke(this);
            }
        }
    }

    private final List<PdfListener> listeners = new ArrayList<>();

    /** The listeners told about links opened outside the viewer page. */
    public List<PdfListener> getListeners() {
        return listeners;
    }

    public void addListener(PdfListener listener) {
        listeners.add(listener);
    }
}
