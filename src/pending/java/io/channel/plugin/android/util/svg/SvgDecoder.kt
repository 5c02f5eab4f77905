/*
 * Parses an SVG from an input stream into an SVG object wrapped as a resource. The requested width
 * and height replace the document's own size unless they equal Int.MIN_VALUE. Parse failures are
 * rethrown as IOException.
 */
package io.channel.plugin.android.util.svg

import com.dordavel.channel.plugin.svg.SVG
import com.dordavel.channel.plugin.svg.SVGParseException
import java.io.IOException
import java.io.InputStream
import unnamed.DataDecoder
import unnamed.DecodeOptions
import unnamed.SimpleResource
import unnamed.SizedSupplier

class SvgDecoder: DataDecoder<InputStream> {
    /**
     * Claims every stream, so any input reaching this decoder is parsed as SVG.
     */
    override fun handles(source: InputStream, options: DecodeOptions) = true

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: DecodeOptions): SizedSupplier<Any> {
        return try {
            val svg = SVG.getFromInputStream(source)

            // Int.MIN_VALUE means the original size is kept
            if (width != Int.MIN_VALUE) svg.documentWidth = width.toFloat()
            if (height != Int.MIN_VALUE) svg.documentHeight = height.toFloat()

            SimpleResource(svg)
        } catch (e: SVGParseException) {
            // The cause is kept, so callers catching only IOException still get the parser's
            // message.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
