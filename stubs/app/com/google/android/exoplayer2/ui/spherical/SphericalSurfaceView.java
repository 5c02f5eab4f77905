// Stand-in for ExoPlayer's SphericalSurfaceView (360 degree video view), which is not served: it
// keeps the Surface made from the renderer's SurfaceTexture and tells its listener when that
// surface changes; it draws nothing itself.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

public class SphericalSurfaceView extends GLSurfaceView {
    /** Told about each new surface (null once released). */
    public interface SurfaceListener {
        void surfaceChanged(Surface surface);
    }

    private SurfaceListener surfaceListener;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public SphericalSurfaceView(Context context) {
        super(context);
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    /**
     * A new texture for the video: a surface is made on it and handed to the listener, then the
     * previous texture and surface are released.
     */
    public void onSurfaceTextureAvailable(SurfaceTexture newSurfaceTexture) {
        // The listener is called at once on the caller's thread here, while ExoPlayer posts the
        // surface change to the main thread.
        SurfaceTexture oldSurfaceTexture = surfaceTexture;
        Surface oldSurface = surface;
        surfaceTexture = newSurfaceTexture;
        surface = new Surface(newSurfaceTexture);
        if (surfaceListener != null) {
            surfaceListener.surfaceChanged(surface);
        }
        if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
        }
        if (oldSurface != null) {
            oldSurface.release();
        }
    }
}
