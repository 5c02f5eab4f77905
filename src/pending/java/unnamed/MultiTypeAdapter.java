/*
 * Gson type adapter that works in one of three modes chosen by its constructor: a collection built
 * by an ObjectConstructor, a Date parsed through a list of DateFormats, or an enum mapped through
 * name tables. The kind field selects the branch in read, write and toString, and the two Object
 * fields change meaning with it. payload holds the constructor, the date formats, or the
 * constant-to-name map, and delegate holds the element adapter wrapper, a date context, or the
 * name-to-constant map.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class MultiTypeAdapter extends TypeAdapter
{
    // 0 = collection, 1 = date, 2 = enum
    public final int kind;
    public final Object payload;
    public final Object delegate;

    public MultiTypeAdapter(Gson context, Type elementType, TypeAdapter elementAdapter, final ObjectConstructor constructor)
    {
        kind = 0;
        // Writing goes through this runtime wrapper, while reading uses the wrapped element
        // adapter directly.
        delegate = new RuntimeTypeAdapter(context, elementAdapter, elementType);
        payload = constructor;
    }

    @Override
    public final Object read(final JsonReader in)
    {
        switch(kind) {
        case 0: {
            final Collection<Object> collection;

            // A JSON null, consumed with nextNull, reads as null rather than as an empty
            // collection.
            if (in.peek() == 9) {
                collection = null;

                in.nextNull();
            } else {
                collection = (Collection<Object>)(((ObjectConstructor)payload).construct());

                in.beginArray();

                while (in.hasNext()) {
                    collection.add(((RuntimeTypeAdapter)delegate).delegate.read(in));
                }

                in.endArray();
            }

            return collection;
        }

        case 1: {
            final Date date;

            if (in.peek() == 9) {
                date = null;

                in.nextNull();
            } else {
                final String s = in.nextString();
                final ArrayList<DateFormat> formats = (ArrayList<DateFormat>)payload;
                Date parsed;

                parse: {
                    // DateFormat instances are not thread-safe, so reading and writing lock the
                    // same list; the first format that parses the text wins, in list order.
                    synchronized (formats) {
                        for(final DateFormat format : (ArrayList<DateFormat>)payload) {
                            try {
                                parsed = format.parse(s);
                                break parse;
                            } catch (final ParseException ex) {}
                        }
                    }

                    // none of the configured formats matched, fall back to the ISO 8601 parser
                    try {
                        parsed = DateParser.parse(s, new ParsePosition(0));
                    } catch (final ParseException e) {
                        // Reading throws only when every format and the fallback fail, and the
                        // message includes the JSON path.
                        throw new JsonSyntaxException(StringFormatter.concat("Failed parsing '", s, "' as Date; at path ").append(in.getPath()).toString(), e);
                    }
                }

                date = ((io.channel.com.google.gson.internal.bind.c)delegate).b(parsed);
            }

            return date;
        }

        default: {
            final Enum constant;

            if (in.peek() == 9) {
                constant = null;

                in.nextNull();
            } else {
                // A string with no matching name or alternate reads as null.
                constant = (Enum)((HashMap<Object, Object>)delegate).get(in.nextString());
            }

            return constant;
        }
        }
    }

    @Override
    public String toString()
    {
        switch(kind) {
        case 1: {
            // The label shows the first format, which is the one writing uses.
            final DateFormat format = ((ArrayList<DateFormat>)payload).get(0);
            return (format instanceof SimpleDateFormat) ? ("DefaultDateTypeAdapter(" + ((SimpleDateFormat)format).toPattern() + ")") : ("DefaultDateTypeAdapter(" + format.getClass().getSimpleName() + ")");
        }

        default: {
            return super.toString();
        }
        }
    }

    @Override
    public final void write(final JsonWriter out, final Object value)
    {
        switch(kind) {
        case 0: {
            final Collection<Object> collection = (Collection<Object>)value;

            if (collection == null) {
                out.nullValue();
            } else {
                out.beginArray();

                for(final Object element : collection) {
                    ((RuntimeTypeAdapter)delegate).write(out, element);
                }

                out.endArray();
            }

            break;
        }

        case 1: {
            final Date date = (Date)value;

            if (date == null) {
                out.nullValue();
            } else {
                // Dates are always written with the first format, the US-locale one, so output
                // does not depend on the device locale while reading still accepts the other
                // formats.
                final DateFormat format = ((ArrayList<DateFormat>)payload).get(0);
                final String output;

                synchronized ((ArrayList<DateFormat>)payload) {
                    output = format.format(date);
                }

                out.value(output);
            }

            break;
        }

        default: {
            final Enum constant = (Enum)value;

            // Writes the serialized name from the constant-to-name map; a null constant writes a
            // JSON null.
            out.value((constant == null) ? null : ((String)((HashMap<Object, Object>)payload).get(constant)));
            break;
        }
        }
    }

    public MultiTypeAdapter(final io.channel.com.google.gson.internal.bind.c context, final int dateStyle, final int timeStyle) {
        kind = 1;
        payload = new ArrayList();

        Objects.requireNonNull(context);
        delegate = context;
        ((ArrayList)payload).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));

        if (!Locale.getDefault().equals(Locale.US)) {
            ((ArrayList)payload).add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }

        if (JavaVersion.majorVersion >= 9) {
            ((ArrayList)payload).add(ErrorHandler.createDateFormat(dateStyle, timeStyle));
        }
    }

    public MultiTypeAdapter(final Class clazz) {
        kind = 2;

        delegate = new HashMap<Object, Object>();
        payload = new HashMap<Object, Object>();

        try {
            // Each returned field is read statically and cast to Enum; an inaccessible field
            // surfaces as AssertionError.
            for (final Field field : (Field[])AccessController.doPrivileged(new GetDeclaredFieldsAction(clazz, 0))) {
                final Enum constant = (Enum)field.get(null);
                final String name = constant.name();

                final SerializedName annotation = field.getAnnotation(SerializedName.class);

                final String value;

                // Without SerializedName the constant's own name is used in both directions; with
                // it, its value is the written name and the alternates are accepted only when
                // reading.
                if (annotation == null) {
                    value = name;
                } else {
                    value = annotation.value();

                    final String[] alternate = annotation.alternate();

                    for (int length = alternate.length, i = 0; i < length; ++i) {
                        ((HashMap<String, Enum>)delegate).put(alternate[i], constant);
                    }
                }

                ((HashMap<String, Enum>)delegate).put(value, constant);
                ((HashMap<Enum, String>)payload).put(constant, value);
            }
        } catch (final IllegalAccessException cause) {
            throw new AssertionError((Object)cause);
        }
    }
}
