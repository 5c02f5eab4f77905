/*
 * Computes one of several facts about a deserialized class, chosen by the kind number fixed at
 * construction: type parameters (0), class annotations (1), companion object (2), all constructors
 * (3), primary constructor (4), sealed subclasses (5), and, for any other kind, the value-class
 * representation. Each case reads the class's proto message and its proto context (name table,
 * type table, member deserializer, components) and builds a new result, or returns null where the
 * class has no such member. invoke takes no arguments, matching the arity 0 given to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class ContextSupplier extends ArityLambda implements VoidCallback {
    /**
     * Selects which case invoke runs; any value other than 0 to 5 falls to the value-class branch.
     */
    public final int kind;
    /**
     * Class whose proto data every case reads; owner and descriptor in invoke both refer to it.
     */
    public final DeserializedClass context;

    public ContextSupplier(DeserializedClass context, int i) {
        super(0);
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // loaded and result start null, so cases that find nothing return null; i stays 0 and
        // serves as the literal 0 in the bit test and the Destructuring comparisons below.
        LoadedConstructor loaded = null;
        Object result = null;
        int i = 0;
        DeserializedClass owner = this.context;
        switch (kind) {
            case 0:
                return TypeParameterHelper.computeTypeParameters(owner);
            case 1:
                // Kind 1: asks the components' annotation loader for the annotations on the
                // class's proto container and copies them into a list.
                return CollectionUtils.toList(((ProtoComponents) owner.protoContext.components).annotationLoader.loadClassAnnotations(owner.protoContainer));
            case 2: {
                ClassProto classProto = owner.classProto;
                // Bit 4 of bitField marks that a companion object name is present; when it is
                // clear the result stays null. E.g. bitField 6 has bit 4 set, so the name at
                // companionObjectName is looked up.
                if (((classProto.bitField & 4) == 4 ? 1 : i) != 0) {
                    Classifier descriptor;
                    ProtoName name = CommonUtils.getNameAt((NameTable) owner.protoContext.nameResolver, classProto.companionObjectName);
                    // Resolves the name through the class's own member scope; only a ClassModel is
                    // returned, and any other classifier, or none, leaves null.
                    descriptor = owner.getMemberScope().findClassifier(name, LookupSource.FROM_DESERIALIZATION);
                    if (descriptor instanceof ClassModel) {
                        result = (ClassModel) descriptor;
                    }
                }
                return result;
            }
            case 3: {
                Iterable iterable = owner.classProto.constructorList;
                NullChecks.checkExpressionNotNull(iterable, "classProto.constructorList");
                // First pass keeps only constructors whose flags carry IS_SECONDARY.
                ArrayList secondaryConstructors = new ArrayList();
                for (Object obj : iterable) {
                    if (ProtoFlags.IS_SECONDARY.get(((ConstructorProto) obj).flags)) {
                        secondaryConstructors.add(obj);
                    }
                }
                // Sizes the list from the filtered collection (10 if its size is not known) and
                // loads each secondary constructor with false as the second argument, whereas case
                // 4 loads the primary one with true.
                ArrayList createListBuilder = new ArrayList(IterableUtils.sizeOrDefault(secondaryConstructors, 10));
                for (Object item : secondaryConstructors) {
                    ConstructorProto proto = (ConstructorProto) item;
                    NullChecks.checkExpressionNotNull(proto, "it");
                    createListBuilder.add(((MemberLoader) owner.protoContext.memberDeserializer).loadConstructor(proto, false));
                }
                // Result order: secondary constructors, then the primary constructor if
                // getPrimaryConstructor is non-null, then the constructors supplied by
                // extraClassParts.
                return CollectionUtils.plus(CollectionUtils.plus(createListBuilder, (Iterable) ListUtils.listOfNotNull(owner.getPrimaryConstructor())), (Iterable) ((ProtoComponents) owner.protoContext.components).extraClassParts.getConstructors(owner));
            }
            case 4: {
                DeserializedClass descriptor = this.context;

                // Non-singleton classes take their primary constructor from the proto; singletons
                // get a constructor synthesized below.
                if (!StringFormatter.isSingleton(descriptor.kind)) {
                    Iterable iterable2 = descriptor.classProto.constructorList;
                    NullChecks.checkExpressionNotNull(iterable2, "classProto.constructorList");
                    // the primary constructor is the first one not flagged as secondary
                    Iterator iterator = iterable2.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (ProtoFlags.IS_SECONDARY.get(((ConstructorProto) candidate).flags));
                    // If the list is empty or every constructor is secondary, candidate ends null
                    // and so does the returned value.
                    ConstructorProto primary = (ConstructorProto) candidate;
                    if (primary != null) {
                        loaded = ((MemberLoader) descriptor.protoContext.memberDeserializer).loadConstructor(primary, true);
                    }
                    return loaded;
                }
                AnnotationSet annotations = AnnotationSets.EMPTY;
                // Synthesizes a constructor owned by the descriptor with empty annotations and,
                // below, an empty parameter list.
                ConstructorModel constructor = new ClassConstructor(descriptor, null, ContextKey.NONE, true, 1, annotations);
                List valueParameters = Collections.emptyList();

                VisibilityKind visibility;
                if ((descriptor.kind == 3) || StringFormatter.isSingleton(descriptor.kind)) {
                    visibility = VisibilityKinds.PRIVATE;
                    // Each null check after an assignment calls reportNull with its own code and
                    // then throws null, which raises NullPointerException.
                    if (visibility == null) {
                        DescriptorChecks.reportNull(49);
                        throw null;
                    }
                } else if (DescriptorChecks.isSealedClass(descriptor)) {
                    visibility = VisibilityKinds.PRIVATE;
                    if (visibility == null) {
                        DescriptorChecks.reportNull(51);
                        throw null;
                    }
                } else if (DescriptorChecks.isAnonymousObject(descriptor)) {
                    visibility = VisibilityKinds.DEFAULT;
                    if (visibility == null) {
                        DescriptorChecks.reportNull(52);
                        throw null;
                    }
                } else {
                    visibility = VisibilityKinds.PUBLIC;
                    if (visibility == null) {
                        DescriptorChecks.reportNull(53);
                        throw null;
                    }
                }
                // Applies the empty parameter list and chosen visibility, then sets the return
                // type to the class's default type.
                constructor.initialize(valueParameters, visibility);
                constructor.returnType = descriptor.getDefaultType();

                return constructor;
            }
            case 5: {
                // Kind 5: classes whose modality is not 2 get the shared empty list.
                Object subclasses = EmptyCollections.EMPTY_LIST;
                if (owner.modality == 2) {
                    List fqNames = owner.classProto.sealedSubclassFqNames;
                    NullChecks.checkExpressionNotNull(fqNames, "fqNames");
                    // When the proto lists sealed subclass names, each index becomes a class id
                    // via the name table and is deserialized; ids that deserialize to null are
                    // skipped, so the result can be shorter than the list.
                    if (!((Collection) fqNames).isEmpty()) {
                        Iterable<Integer> ids = (Iterable<Integer>) fqNames;
                        ArrayList found = new ArrayList<>();
                        subclasses = found;
                        for (Integer index : ids) {
                            ProtoComponents components = (ProtoComponents) owner.protoContext.components;
                            NullChecks.checkExpressionNotNull(index, "index");
                            ClassModel model;
                            if ((model = components.deserializeClass(CommonUtils.getClassIdAt((NameTable) owner.protoContext.nameResolver, index.intValue()))) != null) {
                                found.add(model);
                            }
                        }
                    } else if (owner.modality == 2) {
                        LinkedHashSet set = new LinkedHashSet<>();
                        Declaration container = owner.container;
                        if (container instanceof PackageFragment) {
                            SealedSubclassCollector.collect(owner, set, ((PackageFragment) container).getMemberScope(), false);
                        }
                        SealedSubclassCollector.collect(owner, set, owner.getInnerClassesScope(), true);
                        subclasses = (Collection) CollectionUtils.sortedWith(set, new IndexedComparator(3));
                    }
                }
                return subclasses;
            }
            default:
                result = null;
                // Any other kind: only inline or value classes get a representation; every other
                // class returns null.
                if (owner.isInline() || owner.isValue()) {
                    NameTable nameResolver = (NameTable) owner.protoContext.nameResolver;
                    // fieldResolver, built over the type deserializer, is applied to type protos
                    // below; typeResolver, built over the class, is applied to a property name.
                    IndexedFunction fieldResolver = new IndexedFunction(1, 1, (TypeLoader) owner.protoContext.typeDeserializer);
                    IndexedFunction typeResolver = new IndexedFunction(1, 2, owner);
                    ClassProto proto = owner.classProto;
                    NullChecks.checkParameterNotNull(proto, "<this>");
                    NullChecks.checkParameterNotNull(nameResolver, "nameResolver");
                    NullChecks.checkParameterNotNull((TypeIndex) owner.protoContext.typeTable, "typeTable");
                    ValueClassShape representation;
                    ProtoName name;
                    // A non-empty multiFieldValueClassUnderlyingNameList selects the multi-field
                    // shape; each name index is resolved through the name table.
                    if (proto.multiFieldValueClassUnderlyingNameList.size() > 0) {
                        List names = proto.multiFieldValueClassUnderlyingNameList;
                        NullChecks.checkExpressionNotNull(names, "multiFieldValueClassUnderlyingNameList");
                        Iterable<Integer> nameIds = (Iterable<Integer>) names;
                        ArrayList underlyingNames = new ArrayList(IterableUtils.sizeOrDefault(nameIds, 10));
                        for (Integer it : nameIds) {
                            NullChecks.checkExpressionNotNull(it, "it");
                            underlyingNames.add(CommonUtils.getNameAt(nameResolver, it.intValue()));
                        }
                        // Types come either as type-table ids or as inline types, not both: the
                        // pair (id count, type count) must equal (names, 0) or (0, names). E.g. 2
                        // names with 2 ids and 0 types take the id branch; 2 ids and 1 type throw
                        // IllegalStateException.
                        int typeIdCount = proto.multiFieldValueClassUnderlyingTypeIdList.size();
                        int typeCount = proto.multiFieldValueClassUnderlyingTypeList.size();
                        Destructuring definitionWrapper = new Destructuring(Integer.valueOf(typeIdCount), Integer.valueOf(typeCount));
                        Destructuring destructuring = definitionWrapper;
                        List createTypeAttributes;
                        if (destructuring.equals(new Destructuring(Integer.valueOf(underlyingNames.size()), Integer.valueOf(i)))) {
                            List typeIds = proto.multiFieldValueClassUnderlyingTypeIdList;
                            NullChecks.checkExpressionNotNull(typeIds, "multiFieldValueClassUnderlyingTypeIdList");
                            Iterable<Integer> typeIdItems = (Iterable<Integer>) typeIds;
                            ArrayList resolvedTypes = new ArrayList(IterableUtils.sizeOrDefault(typeIdItems, 10));
                            for (Integer it2 : typeIdItems) {
                                NullChecks.checkExpressionNotNull(it2, "it");
                                resolvedTypes.add(((TypeIndex) owner.protoContext.typeTable).get(it2.intValue()));
                            }
                            createTypeAttributes = resolvedTypes;
                        } else if (destructuring.equals(new Destructuring(Integer.valueOf(i), Integer.valueOf(underlyingNames.size())))) {
                            // Inline type protos are used as they are, with no type-table lookup.
                            createTypeAttributes = proto.multiFieldValueClassUnderlyingTypeList;
                        } else {
                            throw new IllegalStateException(("class " + CommonUtils.getNameAt(nameResolver, proto.fqName) + " has illegal multi-field value class representation").toString());
                        }
                        NullChecks.checkExpressionNotNull(createTypeAttributes, "when (typeIdCount to typ\u2026epresentation\")\n        }");
                        Iterable typeEntries = (Iterable) createTypeAttributes;
                        ArrayList underlyingTypes = new ArrayList(IterableUtils.sizeOrDefault(typeEntries, 10));
                        // Each type proto is resolved, then zip pairs names with types by position
                        // into the multi-field shape.
                        for (Object entry : typeEntries) {
                            underlyingTypes.add(fieldResolver.invoke(entry));
                        }
                        representation = new MultiFieldShape(CollectionUtils.zip(underlyingNames, underlyingTypes));
                    } else if ((proto.bitField & 8) == 8) {
                        name = CommonUtils.getNameAt(nameResolver, proto.inlineClassUnderlyingPropertyName);

                        TypeProto typeProto = (proto.bitField & 16) == 16 ? proto.inlineClassUnderlyingType : (proto.bitField & 32) == 32 ? ((TypeIndex) owner.protoContext.typeTable).get(proto.inlineClassUnderlyingTypeId) : null;
                        SimpleTypeModel underlyingType;
                        // If there is no type proto or it resolves to null, the type is looked up
                        // by property name; if that also gives null, IllegalStateException is
                        // thrown.
                        if (typeProto == null || (underlyingType = (SimpleTypeModel) fieldResolver.invoke(typeProto)) == null) {
                            underlyingType = (SimpleTypeModel) typeResolver.invoke(name);
                            if (underlyingType == null) {
                                throw new IllegalStateException(("cannot determine underlying type for value class " + CommonUtils.getNameAt(nameResolver, proto.fqName) + " with property " + name).toString());
                            }
                        }
                        representation = new InlineClassShape(name, underlyingType);
                    } else {
                        representation = null;
                    }
                    // A representation built from the proto is returned at once; otherwise only
                    // older metadata tries the constructor fallback.
                    if (representation != null) {
                        return representation;
                    }
                    // Below metadata version 1.5.1 the first value parameter of the primary
                    // constructor names the underlying property, whose type must be found on the
                    // class; at or above it, result stays null.
                    if (!owner.metadataVersion.isAtLeast(1, 5, 1)) {
                        Object constructor = owner.getPrimaryConstructor();
                        if (constructor == null) {
                            throw new IllegalStateException(("Inline class has no primary constructor: " + owner).toString());
                        }
                        List valueParameters = ((CallableModel) constructor).getValueParameters();
                        NullChecks.checkExpressionNotNull(valueParameters, "constructor.valueParameters");
                        name = ((NamedModel) (ValueParameterModel) CollectionUtils.first(valueParameters)).getName();
                        NullChecks.checkExpressionNotNull(name, "constructor.valueParameters.first().name");
                        TypeModel type = owner.getUnderlyingPropertyType(name);
                        if (type == null) {
                            throw new IllegalStateException(("Value class has no underlying property: " + owner).toString());
                        }
                        result = new InlineClassShape(name, type);
                    }
                    return result;
                }
                return result;
        }
    }
}
