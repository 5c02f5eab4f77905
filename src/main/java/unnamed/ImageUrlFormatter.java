/*
 * Formatter the image viewer calls for each item. A PhotoItem yields its url field and any other
 * object its String.valueOf text, so a plain string item is used as the url itself.
 */
package unnamed;

import com.stfalcon.frescoimageviewer.ImageViewer;

/**
 * Gives the image viewer the url of each item it pages through; kind 0 is the order's request
 * photos.
 */
public final class ImageUrlFormatter implements ImageViewer.Formatter {
    public final int kind;

    public ImageUrlFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(Object item) {
        switch (kind) {
            default:
                return item instanceof PhotoItem ? ((PhotoItem) item).url : String.valueOf(item);
        }
    }
}
