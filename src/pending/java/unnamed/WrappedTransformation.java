/*
 * Applies a wrapped bitmap Transformation to animated GIF resources. It transforms only the GIF's
 * first frame, hands the wrapped transformation and the transformed bitmap to the frame loader,
 * and returns the original GIF resource. Cache keys, equality and hashing all delegate to the
 * wrapped transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class WrappedTransformation implements Transformation {
   public final Transformation wrapped;

   public WrappedTransformation(Transformation wrapped) {
      CoroutineUtils.checkNotNull(wrapped, "Argument must not be null");
      this.wrapped = wrapped;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // The cache key comes entirely from the wrapped transformation, consistent with equals and
      // hashCode.
      this.wrapped.updateDiskCacheKey(messageDigest);
   }

   @Override
   public Resource transform(TransformContext context, Resource resource, int outWidth, int outHeight) {
      // The casts assume the resource holds a GifDrawable whose frame loader is a GifFrameLoader;
      // any other resource throws ClassCastException.
      GifDrawable gifDrawable = (GifDrawable)resource.get();
      BitmapResource cBitmapResource = new BitmapResource(
         com.bumptech.glide.a.a(context).a, ((GifFrameLoader)gifDrawable.state.frameLoader).firstFrame
      );
      Resource transformedResource = this.wrapped.transform(context, cBitmapResource, outWidth, outHeight);
      // The temporary first-frame resource is recycled only when the transformation returned a
      // different resource, because if it returned the same one, that bitmap is still used below.
      if (!cBitmapResource.equals(transformedResource)) {
         cBitmapResource.recycle();
      }

      ((GifFrameLoader)gifDrawable.state.frameLoader).setFrameTransformation(this.wrapped, (Bitmap)transformedResource.get());
      // The GIF resource itself is returned unchanged, and the transformed frame lives in the
      // frame loader.
      return resource;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof WrappedTransformation) {
         WrappedTransformation other = (WrappedTransformation)o;
         return this.wrapped.equals(other.wrapped);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.wrapped.hashCode();
   }
}
