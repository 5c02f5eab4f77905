package io.channel.libs.blurview;

import android.graphics.Bitmap;

/** Blurs a bitmap in place with the given radius (in pixels of that bitmap). */
public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float radius);
}
