/*
 * Builds a reflection-based JSON adapter for a type by collecting its fields, and those of each
 * superclass, into an ordered map from JSON name to bound field. Inclusion is decided separately
 * for serializing and deserializing. Each included field is made accessible, its generic type is
 * resolved against the class being walked, and its names come from a JsonName annotation or the
 * naming policy. Its adapter comes from a JsonAdapterRef annotation when that yields one,
 * otherwise from the mapper. Interfaces get an adapter with no fields, and a name claimed twice
 * throws IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReflectiveAdapterFactory implements AdapterFactory {

    public final NamedFile constructorConstructor;
    public final FieldNamer fieldNamingPolicy;
    public final FieldExcluder excluder;
    public final FieldAccessHelper accessor;
    public final AnnotationAdapterFactory jsonAdapterFactory;

    public ReflectiveAdapterFactory(final NamedFile constructorConstructor, final FieldNamer fieldNamingPolicy, final FieldExcluder excluder, final AnnotationAdapterFactory annotationAdapterFactory) {
        this.accessor = FieldAccessHelper.INSTANCE;
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = annotationAdapterFactory;
    }

    /**
     * Returns true only for a field that is neither static, transient nor synthetic, and whose
     * declared type is an enum or is neither anonymous nor local. The serialize flag picks which
     * strategy list is consulted.
     */
    public final boolean shouldIncludeField(final Field field, final boolean serialize) {
        final Class<?> type = field.getType();
        final FieldExcluder fieldExcluder = excluder;
        if (Enum.class.isAssignableFrom(type) || !type.isAnonymousClass() && !type.isLocalClass()) {
            fieldExcluder.checkClass(serialize);
            // 0x88 = static | transient
            if ((field.getModifiers() & 0x88) == 0x0 && !field.isSynthetic()) {
                // get the type of the current field
                final Class<?> clazz = field.getType();
                if (Enum.class.isAssignableFrom(clazz) || !clazz.isAnonymousClass() && !clazz.isLocalClass()) {
                    final List list = serialize ? fieldExcluder.serializationStrategies : fieldExcluder.deserializationStrategies;
                    if (!list.isEmpty()) {
                        final Iterator iterator = list.iterator();

                        if (iterator.hasNext()) {
                            throw HashUtils.unexpectedElement(iterator);
                        }

                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final JsonTypeAdapter create(final JsonMapper mapper, final TypeKey token) {
        final Class<?> rawType = token.rawType;
        // isAssignableFrom here is false only for primitive raw types, so those get no adapter
        // from this factory.
        if (!Object.class.isAssignableFrom(rawType)) {
            return null;
        }
        // The instance factory is looked up once for the requested type, not once per superclass.
        final ValueProvider constructor = constructorConstructor.constructorFor(token);
        // Insertion order is kept: subclass fields come first, then each superclass in turn.
        final LinkedHashMap<String, BoundField> linkedHashMap = new LinkedHashMap<String, BoundField>();
        if (rawType.isInterface()) {
            return new ReflectiveAdapter(constructor, linkedHashMap);
        }
        TypeKey typeToken = token;
        Class<?> clazz = rawType;

        // Walks up the hierarchy until Object. typeToken tracks the generic view of clazz so that
        // inherited fields resolve type variables against the subclass's type arguments.
        while (clazz != Object.class) {
            final Type type = typeToken.type;
            final Field[] declaredFields = clazz.getDeclaredFields();
            final int length = declaredFields.length;
            int n = 0;

            while (n < length) {
                final Field field = declaredFields[n];

                // A field kept for either direction is bound, and each direction's flag is
                // recorded separately.
                boolean shouldIncludeField = this.shouldIncludeField(field, true);
                final boolean shouldIncludeField2 = this.shouldIncludeField(field, false);
                if (shouldIncludeField || shouldIncludeField2) {
                    this.accessor.makeAccessible(field);
                    final Type fieldType = SessionAwaiter.resolve(type, clazz, field.getGenericType(), new HashMap<>());
                    final JsonName nameAnnotation = field.getAnnotation(JsonName.class);
                    List alternateNames;
                    // Without an annotation the naming policy gives one name. With one, value
                    // comes first and alternates follow: value "id" with alternates ["key"] gives
                    // ["id", "key"].
                    if (nameAnnotation == null) {
                        alternateNames = Collections.singletonList(this.fieldNamingPolicy.translateName(field));
                    }
                    else {
                        final String value = nameAnnotation.value();
                        final String[] alternate = nameAnnotation.alternate();
                        if (alternate.length == 0) {
                            alternateNames = Collections.singletonList(value);
                        }
                        else {
                            final ArrayList<String> ex = new ArrayList<String>(alternate.length + 1);
                            ex.add(value);
                            for (int length2 = alternate.length, i = 0; i < length2; ++i) {
                                ex.add(alternate[i]);
                            }
                            alternateNames = ex;
                        }
                    }
                    final int size = alternateNames.size();
                    BoundField previous = null;
                    for (int j = 0; j < size; ++j) {
                        final String name = (String)alternateNames.get(j);
                        boolean deserialize = true;
                        // Only the first name serializes; alternate names are bound for reading
                        // only.
                        if (j != 0) {
                            shouldIncludeField = false;
                        }
                        // wrapping the current field into a type token wrapper
                        final TypeKey fieldToken = new TypeKey(fieldType);
                        final Class<?> fieldRawType = fieldToken.rawType;
                        boolean isPrimitive = false;
                        if (fieldRawType != null && fieldRawType.isPrimitive()) {
                            isPrimitive = true;
                        }
                        final JsonAdapterRef adapterAnnotation = field.getAnnotation(JsonAdapterRef.class);
                        JsonTypeAdapter adapter = null;
                        if (adapterAnnotation != null) {
                            adapter = AnnotationAdapterFactory.adapterFor(constructorConstructor, mapper, fieldToken, adapterAnnotation);
                        }
                        // Records whether the annotation supplied the adapter before falling back
                        // to the mapper's adapter for the field type.
                        final boolean jsonAdapterPresent = adapter != null;
                        if (adapter == null) {
                            adapter = mapper.getAdapter(fieldToken);
                        }

                        if (!shouldIncludeField2) {
                            deserialize = false;
                        }
                        // put returns any field already bound to this name, and previous keeps the
                        // first such clash.
                        final BoundField put = linkedHashMap.put(name, new BoundField(name, shouldIncludeField, deserialize, field, jsonAdapterPresent, adapter, mapper, fieldToken, isPrimitive));
                        if (previous == null) {
                            previous = put;
                        }
                    }
                    // A clash on any of this field's names is an error, including a clash with a
                    // subclass field processed earlier.
                    if (previous != null) {
                        final StringBuilder sb = new StringBuilder().append(token.type).append(" declares multiple JSON fields named ");
                        throw new IllegalArgumentException(sb.append(previous.name).toString());
                    }
                }
                ++n;
            }
            // move on to the superclass
            typeToken = new TypeKey(SessionAwaiter.resolve(type, clazz, clazz.getGenericSuperclass(), new HashMap<>()));

            // The superclass is resolved against the current generic type so type variables carry
            // upward; the loop ends once the raw type is Object.
            clazz = typeToken.rawType;
        }

        return new ReflectiveAdapter(constructor, linkedHashMap);
    }

}
