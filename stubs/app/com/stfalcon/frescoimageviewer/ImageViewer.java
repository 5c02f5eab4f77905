// Stand-in for FrescoImageViewer's ImageViewer (com.stfalcon.frescoimageviewer, not served): the
// builder's settings only, kept as given (context, images, url formatter, status bar, zooming, swipe to dismiss).
package com.stfalcon.frescoimageviewer;

import android.content.Context;

import java.util.List;

public class ImageViewer {

    /** Turns one item of the images into the url that is shown. */
    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {
        public final Context context;
        public final List<T> images;
        public Formatter<T> formatter;
        public boolean hideStatusBar = true;
        public boolean zoomingAllowed = true;
        public boolean swipeToDismissAllowed = true;

        public Builder(Context context, List<T> images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            this.hideStatusBar = hide;
            return this;
        }

        public Builder<T> allowZooming(boolean allow) {
            this.zoomingAllowed = allow;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            this.swipeToDismissAllowed = allow;
            return this;
        }
    }
}
