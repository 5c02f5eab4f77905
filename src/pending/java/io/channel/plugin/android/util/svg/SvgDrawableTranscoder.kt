/*
 * Converts a decoded SVG into a BitmapDrawable. The SVG is first rendered to a Picture and then
 * drawn onto an ARGB_8888 bitmap whose size is the picture's intrinsic width and height.
 */
package io.channel.plugin.android.util.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import com.dordavel.channel.plugin.svg.SVG
import unnamed.DecodeOptions
import unnamed.ResourceTranscoder
import unnamed.SimpleResource
import unnamed.SizedSupplier

class SvgDrawableTranscoder(private val context: Context) : ResourceTranscoder<Any, Any> {
    override fun transcode(toTranscode: SizedSupplier<Any>, options: DecodeOptions): SizedSupplier<Any> {
        // Expects the SVG object produced by SvgDecoder. Any other payload makes this cast throw
        // ClassCastException.
        val svg = toTranscode.get() as SVG
        val picture = svg.renderToPicture()
        val pictureDrawable = PictureDrawable(picture)
        val bitmap = Bitmap.createBitmap(
            pictureDrawable.intrinsicWidth,
            pictureDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        // The picture is replayed onto the bitmap once, so the drawable shows a fixed raster
        // rather than re-rendering vector data.
        canvas.drawPicture(pictureDrawable.picture)

        val drawable = BitmapDrawable(context.resources, bitmap)
        return SimpleResource(drawable)
    }
}
