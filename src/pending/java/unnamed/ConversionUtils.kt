/*
 * Gathers static helpers and an abstract base for font loading and bit-pattern rendering. The
 * companion converts small integer codes between enum numberings, reads bounded system properties,
 * and parses font-family XML with the help of skipElement and loadBase64Arrays. It also loads
 * drawables, reports errors and coroutine exceptions to handlers and to the thread's
 * uncaught-exception handler, and decodes serialized URI lists. The volatile companion fields
 * vectorDrawableEnabled and errorHandler are the state shared across threads and calls. Instances
 * pick the closest font for a style, build Typefaces through a temporary file that is deleted
 * afterwards, and lay out the result of the abstract encodeBits as columns across an output at
 * least 200 wide.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.util.Xml
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.Volatile
import kotlin.math.abs
import kotlin.math.max
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Subclasses supply createFromFamily, createFromFonts, verifyCertificates and encodeBits; s relies
 * on encodeBits and getDefaultMargin.
 */
abstract class ConversionUtils : F11 {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(variant: Int)

    companion object {
        @JvmField val EMPTY_CHARS = charArrayOf()

        // Cleared for good by loadDrawable on NoClassDefFoundError, so later calls on any thread
        // skip the first lookup path.
        @JvmField @Volatile var vectorDrawableEnabled = true

        // reportError reads this once into a local, so a concurrent change only affects later
        // calls; while null, errors go straight to the thread's uncaught-exception handler.
        @JvmField @Volatile var errorHandler: a8? = null
        @JvmField val shortCache = CA(6)
        @JvmField val longCache = CA(8)
        @JvmField val pool = tq(28)

        @JvmField val userPropertyNames = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        // Fifteen entries, one for each entry of userPropertyNames, so the two arrays line up by
        // index; changing one length breaks that pairing.
        @JvmField val userPropertyAliases = arrayOf(
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""
        )

        /** Skips the current element, including all of its nested elements. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipElement(parser: XmlResourceParser) {
            // Precondition: the parser sits on a START_TAG, counted as depth 1. For <a><b/></a>
            // starting at a: START b gives 2, END b gives 1, END a gives 0, and the loop stops
            // with the parser on a's end tag.
            var depth = 1
            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }

        // ---- Enum conversions ----

        @JvmStatic fun stateToInt(state: Int): Int {
            // Only results 0 to 5 are returned, unchanged. Any other result throws, and the
            // message names state 1 to 6 as ENQUEUED through CANCELLED and any other state as
            // null.
            val ordinal = AJ0.x(state)
            return when (ordinal) {
                0, 1, 2, 3, 4, 5 -> ordinal
                else -> throw IllegalArgumentException(
                    "Could not convert ${
                        when (state) {
                            1 -> "ENQUEUED"
                            2 -> "RUNNING"
                            3 -> "SUCCEEDED"
                            4 -> "FAILED"
                            5 -> "BLOCKED"
                            6 -> "CANCELLED"
                            else -> "null"
                        }
                    } to int"
                )
            }
        }

        // Shifts 0..5 up by one, so 3 becomes 4; any other input throws.
        @JvmStatic fun toState(workInfoState: Int): Int {
            return when (workInfoState) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                else -> throw IllegalArgumentException(
                    AJ0.j(workInfoState, "Could not convert ", " to State")
                )
            }
        }

        // 0..4 map to 1..5, so 2 becomes 3.
        @JvmStatic fun toNetworkType(networkRequest: Int): Int {
            return when (networkRequest) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> {
                    // Input 5 maps to 6 only on API level 30 or higher; on older devices it throws
                    // like any unknown value.
                    if (Build.VERSION.SDK_INT >= 30 &&
                        networkRequest == 5
                    ) {
                        6
                    } else {
                        throw IllegalArgumentException(
                            AJ0.j(networkRequest, "Could not convert ", " to NetworkType")
                        )
                    }
                }
            }
        }

        @JvmStatic fun toOutOfQuotaPolicy(
            outOfQuotaPolicy: Int,
        ): Int {
            // 0 maps to 1 and 1 maps to 2; anything else throws.
            return when (outOfQuotaPolicy) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(
                    AJ0.j(outOfQuotaPolicy, "Could not convert ", " to OutOfQuotaPolicy")
                )
            }
        }

        @JvmStatic fun toBackoffPolicy(backoffPolicy: Int): Int =
            when (backoffPolicy) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(
                    AJ0.j(backoffPolicy, "Could not convert ", " to BackoffPolicy")
                )
            }

        /** Dispatches a resumption with [exception]; the caller resumes by throwing it. */
        @JvmStatic suspend fun rethrowAfterDispatch(exception: Exception) {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                iB.a.dispatch(continuation.context, iO(16, continuation, exception))
                // Returning COROUTINE_SUSPENDED means the call does not complete here; the
                // coroutine continues only when the continuation handed to the dispatched object
                // is resumed.
                COROUTINE_SUSPENDED
            }
        }

        /** Reads a long system property, falling back to [defaultValue] when it is not set. */
        @JvmStatic fun readSystemProperty(
            propertyName: String,
            defaultValue: Long,
            minValue: Long,
            maxValue: Long,
        ): Long {
            ZM0.a
            // A SecurityException is treated like an unset property, so the default is returned.
            val value = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            }
            // The default is returned without the range check below.
            if (value == null) return defaultValue
            // A value that cannot be parsed throws instead of falling back to the default, so a
            // property that is set but malformed fails fast.
            val parsed = LL0.Z(value)
                ?: throw IllegalStateException(
                    "System property '$propertyName' has unrecognized value '$value'"
                )
            // Bounds are inclusive: with min 1 and max 10, a parsed 10 is returned and a parsed 0
            // throws.
            if (minValue > parsed || parsed > maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        /** Bit 4 of [defaultsMask] replaces [minValue] with 1, bit 8 replaces [maxValue] with Int.MAX_VALUE. */
        @JvmStatic fun readIntSystemProperty(
            propertyName: String,
            defaultValue: Int,
            minValue: Int,
            maxValue: Int,
            defaultsMask: Int,
        ): Int =
            readSystemProperty(
                propertyName,
                defaultValue.toLong(),
                (if ((defaultsMask and 4) != 0) 1 else minValue).toLong(),
                (if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue).toLong()
            ).toInt()

        // Example: '7' gives 7, 'b' gives 11, 'F' gives 15; any other character throws.
        @JvmStatic fun hexDigitValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException(AJ0.m("Unexpected hex digit: ", c))
        }

        /** Writes alternating runs of [startColor] and its opposite; returns the number of cells written. */
        @JvmStatic fun appendBooleanRuns(
            target: BooleanArray,
            pos: Int,
            pattern: IntArray,
            startColor: Boolean,
        ): Int {
            // Precondition: target must have room for the sum of pattern starting at pos, or an
            // ArrayIndexOutOfBoundsException stops the writes part way. Example: pattern [2, 1],
            // pos 0, startColor true writes true, true, false into cells 0..2 and returns 3.
            var position = pos
            var color = startColor
            var numAdded = 0
            for (len in pattern) {
                for (j in 0 until len) {
                    target[position] = color
                    position++
                }
                numAdded += len
                color = !color
            }
            return numAdded
        }

        @JvmStatic fun loadDrawable(
            context: Context,
            targetContext: Context,
            id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (vectorDrawableEnabled) {
                    return g8.l(if (theme != null) Wr(targetContext, theme) else targetContext, id)
                }
            } catch (e: NoClassDefFoundError) {
                // The flag is shared, so every later caller in the process goes straight to the
                // fallback below.
                vectorDrawableEnabled = false
            } catch (e: IllegalStateException) {
                // Within the same package the failure is rethrown; for another package's context
                // the result of Qr.b is returned instead.
                if (context.packageName == targetContext.packageName) {
                    throw e
                }
                return Qr.b(targetContext, id)
            } catch (e: Resources.NotFoundException) {
            }
            // Reached when the flag is off or a NoClassDefFoundError or
            // Resources.NotFoundException was caught; a null theme falls back to the target
            // context's theme.
            val resolvedTheme = theme ?: targetContext.theme
            val resources = targetContext.resources
            fA0.a
            return aA0.a(resources, id, resolvedTheme)
        }

        /** Returns the last value reached from [start] towards [end] in steps of [step]. */
        @JvmStatic fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Both remainders are moved into 0 until step so negative operands work, and
                    // the result is end minus the gap between end's and start's positions in the
                    // step cycle. Example: start 1, end 10, step 4 gives endMod 2, startMod 1,
                    // diff 1, result 9 (1, 5, 9).
                    val endMod = (end % step).let { if (it < 0) it + step else it }
                    val startMod = (start % step).let { if (it < 0) it + step else it }
                    val diff = (endMod - startMod) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
                // When start is not below end the progression has no further steps, and end is
                // returned unchanged.
                return end
            }
            // step is not positive here, so only zero reaches the throw.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (start > end) {
                // Mirror of the positive case. Example: start 10, end 1, step -4 gives startMod 2,
                // endMod 1, diff 1, result 2 (10, 6, 2).
                val absStep = -step
                val startMod = (start % absStep).let { if (it < 0) it + absStep else it }
                val endMod = (end % absStep).let { if (it < 0) it + absStep else it }
                val diff = (startMod - endMod) % absStep
                return end + (if (diff < 0) diff + absStep else diff)
            }
            return end
        }

        @JvmStatic fun handleCoroutineException(context: ts, exception: Throwable) {
            // Each handler runs in turn, and one that throws does not stop the loop. Its failure
            // goes to the current thread's uncaught-exception handler: unchanged if it rethrew the
            // same exception, otherwise wrapped in a RuntimeException with the handler's throwable
            // as cause.
            for (handler in ys.a as Collection<xs>) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    val reported = if (exception === t) {
                        exception
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", t)
                            .also { vl0.a(it, exception) }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            // Any failure here is swallowed so the final report below still runs.
            try {
                vl0.a(exception, gA(context))
            } catch (t: Throwable) {
            }
            // After all handlers, the original exception also reaches the uncaught-exception
            // handler, so it can be reported more than once.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        // A null Uri, a non-content scheme or any other authority gives false.
        @JvmStatic fun isMediaStoreUri(uri: Uri?): Boolean =
            uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme
                && MediaStore.AUTHORITY == uri.authority

        /** Mirrors [lf.d]. */
        @JvmStatic val isLoggingEnabled: Boolean get() = lf.d

        /**
         * Safely notifies the global error handler of a [Throwable].
         */
        @JvmStatic fun reportError(throwable: Throwable?) {
            var error = throwable
            val handler = errorHandler

            if (error == null) {
                // A null argument is replaced by what VF.a builds from this message.
                error = VF.a("onError called with a null Throwable.")
            } else if (error !is Xk0
                && error !is ac0
                && error !is IllegalStateException
                && error !is NullPointerException
                && error !is IllegalArgumentException
                && error !is Tp
            ) {
                // The listed types pass through unchanged; any other throwable is passed to iT0
                // and replaced by its result.
                error = iT0(error)
            }

            // When the handler accepts, reporting ends there. If it throws, its own exception is
            // printed and sent to the uncaught-exception handler, and the error is then reported
            // the same way below.
            if (handler != null) {
                try {
                    handler.accept(error)
                    return
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    Thread.currentThread()
                        .uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), ex)
                }
            }

            // Also the only path taken when no handler is set.
            if (error != null) {
                error.printStackTrace()
                Thread.currentThread()
                    .uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error)
            }
        }

        /** Parses a `font-family` resource into a provider entry or a list of font files. */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun readFontFamily(parser: XmlResourceParser, resources: Resources): LL? {
            var type: Int
            // Passes over leading events to the first start tag; a document without one throws.
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // Throws unless that tag is font-family.
            parser.require(XmlPullParser.START_TAG, null, "font-family")
            if (parser.name == "font-family") {
                val familyArray = resources.obtainAttributes(Xml.asAttributeSet(parser), Ju0.b)
                val firstName = familyArray.getString(0)
                val secondName = familyArray.getString(4)
                val thirdName = familyArray.getString(5)
                val arrayResId = familyArray.getResourceId(1, 0)
                val firstInteger = familyArray.getInteger(2, 1)
                val secondInteger = familyArray.getInteger(3, 500)
                val extraName = familyArray.getString(6)
                familyArray.recycle()
                // A provider entry is built only when attributes 0, 4 and 5 are all present. Child
                // elements are then skipped, attribute 1 names the certificate arrays, and
                // attributes 2 and 3 default to 1 and 500.
                if (firstName != null && secondName != null && thirdName != null) {
                    while (parser.next() != XmlPullParser.END_TAG) {
                        skipElement(parser)
                    }
                    val byteArrays = loadBase64Arrays(resources, arrayResId)
                    return OL(
                        ae(firstName, secondName, thirdName, byteArrays),
                        firstInteger,
                        secondInteger,
                        extraName
                    )
                }
                // Otherwise each font child becomes one NL entry; text events are passed over and
                // other elements are skipped whole.
                val fonts = ArrayList<NL>()
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }
                    if (parser.name == "font") {
                        val fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), Ju0.c)
                        // Each attribute is read from the higher index when it has a value and
                        // from the lower one otherwise, e.g. weight from 8 else 1 with default
                        // 400; italic is true only when the value is exactly 1.
                        val weight = fontArray.getInt(if (fontArray.hasValue(8)) 8 else 1, 400)
                        val italic = 1 == fontArray.getInt(if (fontArray.hasValue(6)) 6 else 2, 0)
                        val indexAttr = if (fontArray.hasValue(9)) 9 else 3
                        val settingsAttr = if (fontArray.hasValue(7)) 7 else 4
                        val settings = fontArray.getString(settingsAttr)
                        val index = fontArray.getInt(indexAttr, 0)
                        val fileAttr = if (fontArray.hasValue(5)) 5 else 0
                        val fileResId = fontArray.getResourceId(fileAttr, 0)
                        val fileName = fontArray.getString(fileAttr)
                        // Recycled before the children are skipped, after every needed value has
                        // been read.
                        fontArray.recycle()
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipElement(parser)
                        }
                        fonts.add(NL(weight, index, fileResId, fileName, settings, italic))
                        continue
                    }
                    skipElement(parser)
                }
                // A family with no font children yields null rather than an empty array.
                if (fonts.isNotEmpty()) {
                    return ML(fonts.toTypedArray())
                }
            } else {
                skipElement(parser)
            }
            return null
        }

        // Grows a value lazily: null becomes offset itself, a second value makes a new list [cur,
        // offset], and an existing ArrayList gets offset appended in place and is returned as the
        // same instance. A single value that is itself an ArrayList is therefore treated as the
        // list.
        @JvmStatic fun appendToList(cur: Any?, offset: Any?): Any? = when {
            cur == null -> offset
            cur is ArrayList<*> -> { (cur as ArrayList<Any?>).add(offset); cur }
            else -> ArrayList<Any?>(4).apply { add(cur); add(offset) }
        }

        /**
         * Loads Base64-encoded byte arrays from an array resource.
         *
         * When the array holds references, each referenced `<string-array>` becomes one
         * inner list; otherwise the array itself is decoded as a single inner list.
         */
        @JvmStatic fun loadBase64Arrays(
            resources: Resources,
            certificatesArrayResId: Int,
        ): List<List<ByteArray>> {
            // Resource id 0 yields an empty list without touching resources.
            if (certificatesArrayResId == 0) return Collections.emptyList()
            val typedArray = resources.obtainTypedArray(certificatesArrayResId)
            val result: MutableList<List<ByteArray>>
            try {
                // This early return still recycles typedArray through the finally block.
                if (typedArray.length() == 0) {
                    return Collections.emptyList()
                }
                result = mutableListOf()
                // The type at index 0 alone decides the mode for the whole array.
                if (KL.a(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                    for (i in 0 until typedArray.length()) {
                        val resId = typedArray.getResourceId(i, 0)
                        // References that resolve to id 0 are skipped rather than added as empty
                        // lists.
                        if (resId != 0) {
                            // Flag 0 is Base64.DEFAULT; a malformed string throws
                            // IllegalArgumentException out of this method.
                            result.add(
                                    resources.getStringArray(resId).map { Base64.decode(it, 0) }
                            )
                        }
                    }
                } else {
                    result.add(
                        resources.getStringArray(certificatesArrayResId)
                                .map { Base64.decode(it, 0) }
                    )
                }
            } finally {
                typedArray.recycle()
            }
            return result
        }

        @JvmStatic fun deserializeUris(bytes: ByteArray?): Mr {
            val result = Mr()
            // Null input gives an empty Mr.
            if (bytes == null) return result
            val byteIn = ByteArrayInputStream(bytes)
            var ois: ObjectInputStream? = null
            try {
                ois = ObjectInputStream(byteIn)
                // Expected layout: an int count followed by that many pairs of a UTF string,
                // parsed to a Uri, and a boolean; each pair is added to result.a in order.
                var count = ois.readInt()
                while (count-- > 0) {
                    val uri = Uri.parse(ois.readUTF())
                    val flag = ois.readBoolean()
                    result.a.add(Lr(uri, flag))
                }
            } catch (e: IOException) {
                // On a truncated or corrupt stream the error is printed and the pairs read so far
                // are kept, so the result can be partial.
                e.printStackTrace()
            } finally {
                // Both streams are closed, each in its own guard, so a failing close neither
                // throws nor skips the other.
                if (ois != null) {
                    try {
                        ois.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    byteIn.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return result
        }
    }

    open fun findBestFont(fonts: Array<PL>, style: Int): PL? {
        EB0(9)
        // Bit 1 of style selects weight 700 instead of 400, and bit 2 selects italic.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0

        var bestFont: PL? = null
        var bestScore = Int.MAX_VALUE

        for (font in fonts) {
            // Distance from the target weight counts double and an italic mismatch adds only 1, so
            // italics only decide between fonts at equal weight distance. Example for style 3
            // (700, italic): c 600 with d false scores 201; c 700 with d true scores 0.
            val score = abs(font.c - targetWeight) * 2 +
                (if (font.d == targetItalic) 0 else 1)

            // The strict comparison keeps the earliest font on ties; an empty array returns null.
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    abstract fun createFromFamily(
        context: Context,
        family: ML,
        resources: Resources,
        style: Int,
    ): Typeface?

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyCertificates(
        certificates: List<*>,
        authority: String,
    ): List<*>

    abstract fun createFromFonts(
        context: Context,
        fonts: Array<PL>,
        style: Int,
    ): Typeface?

    open fun createTypefaceFromStream(context: Context, stream: InputStream): Typeface? {
        // A null from at.X returns null early, before any file exists to delete.
        val tempFile = at.X(context) ?: return null
        return try {
            // A false result yields null, as does a RuntimeException from Typeface creation; the
            // finally block deletes the file on every path.
            if (!at.e(tempFile, stream)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    open fun createTypefaceFromResource(
        context: Context,
        resources: Resources,
        resId: Int,
        path: String?,
        style: Int,
    ): Typeface? {
        val tempFile = at.X(context) ?: return null
        return try {
            // Same flow as createTypefaceFromStream, with the file filled from resId.
            if (!at.d(tempFile, resources, resId)) {
                null
            } else {
                Typeface.createFromFile(tempFile.path)
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Used by s when the map has no KD.MARGIN entry; subclasses may override it.
     */
    open fun getDefaultMargin(): Int = 10

    override fun s(contents: String, format: Int, map: EnumMap<*, *>): me_2 {
        // Empty input throws IllegalArgumentException before any encoding.
        require(contents.isNotEmpty()) { "Found empty contents" }

        val defaultMargin = getDefaultMargin()
        // The margin is parsed from its string form, so a non-numeric value throws
        // NumberFormatException.
        val margin =
            if (map.containsKey(KD.MARGIN)) Integer.parseInt(map[KD.MARGIN].toString())
            else defaultMargin

        val bits = encodeBits(contents)
        // The margin is not drawn; it only widens the assumed input width and so lowers the scale.
        // Example: 95 bits with margin 10 give inputWidth 105, width 200, multiple 1, leftPadding
        // 52.
        val inputWidth = margin + bits.size
        val outputWidth = max(200, inputWidth)
        val outputHeight = max(1, 200)

        // Integer division gives the per-bit scale. Example: 40 bits with margin 10 give
        // inputWidth 50, multiple 4, leftPadding (200 - 160) / 2 = 20; an inputWidth above 200
        // widens the output to match, with multiple 1.
        val multiple = outputWidth / inputWidth
        val leftPadding = (outputWidth - bits.size * multiple) / 2

        val output = me_2(outputWidth, outputHeight)
        var x = leftPadding
        // Every bit advances x by multiple, but only set bits call output.e, so clear bits leave
        // gaps.
        for (i in bits.indices) {
            if (bits[i]) {
                output.e(x, 0, multiple, outputHeight)
            }
            x += multiple
        }
        return output
    }

    /**
     * Each returned cell becomes one column of width multiple in s.
     */
    abstract fun encodeBits(contents: String): BooleanArray
}
