/*
 * Groups unrelated static helpers in the companion of an abstract class whose subclasses supply
 * input-filter, transformation, enabled and visibility handling. The helpers cover several areas:
 * coroutine timeouts, converting entities and plain objects into Value trees, and comparing and
 * printing array slices. They also cover Android permission and resource-name lookups, and
 * reflection and type-system checks that turn Java classes and annotations into ClassLiteral
 * values and visitor calls. For timeouts, withTimeout and withTimeoutOrNull both build a
 * TimeoutScopeCoroutine and hand it to awaitWithTimeout. The only state shared between calls is
 * the mutable lastError and lastWarning fields; the type checks work on the TypeCheckState passed
 * to each call.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import java.io.File
import java.util.Objects

abstract class CommonUtils {

    abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>

    abstract fun isActive(): Boolean

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun setTransformationMethod(transformationMethod: TransformationMethod): TransformationMethod

    abstract fun setVisibleState(visible: Boolean)

    companion object {

        @JvmField
        val resumeToken = Symbol("RESUME_TOKEN", 4)

        @JvmField
        val invalidModuleNotifier = NamedTag("InvalidModuleNotifier", 2)

        @JvmField
        var lastError: String? = null

        @JvmField
        var lastWarning: String? = null

        @JvmField
        val noneToken = Symbol("NONE", 4)

        @JvmField
        val pendingToken = Symbol("PENDING", 4)

        // Schedules the timeout on the Delay found in the caller's context and registers a
        // DisposeHandle wrapping the returned handle with the coroutine. It then passes the block
        // to RangeChecks.runUndispatched, with the timeout coroutine as both receiver and
        // completion.
        @JvmStatic
        fun awaitWithTimeout(timeoutCoroutine: TimeoutScopeCoroutine, function: TwoArgFunction): Any? {
            val handle = DelayResolver.delayOf(timeoutCoroutine.callerContinuation.context).invokeOnTimeout(
                timeoutCoroutine.timeMillis,
                timeoutCoroutine,
                timeoutCoroutine.context
            )
            ContinuationHelper.installHandler(
                timeoutCoroutine,
                true,
                DisposeHandle(
                    0,
                    handle
                )
            )
            return RangeChecks.runUndispatched(timeoutCoroutine, false, timeoutCoroutine, function)
        }

        // Unlike withTimeoutOrNull, a non-positive time fails at once with
        // CoroutineTimeoutException instead of returning null, so withTimeout(0, ...) throws
        // without running the block. A positive time wraps the caller's continuation in a
        // TimeoutScopeCoroutine and delegates to awaitWithTimeout.
        @JvmStatic
        fun withTimeout(
            time: Long,
            suspendBlock: SuspendBlock,
            continuation: CallerContinuation
        ): Any? {
            if (time <= 0L) throw CoroutineTimeoutException(
                "Timed out immediately",
                null
            )
            return awaitWithTimeout(
                TimeoutScopeCoroutine(
                    time,
                    continuation
                ), suspendBlock
            )
        }

        // Hand-written state machine for a suspending call: the same function serves the first
        // invocation and the resumption after the timed block suspends. The result is null when
        // this call's own timeout fires.
        @JvmStatic
        fun withTimeoutOrNull(
            time: Long,
            suspendBlock: TwoArgFunction,
            continuation: CoroutineContinuation
        ): Any? {
            // Label 0 starts the timed block, label 1 receives its result on resume
            val stateMachine: TimeoutOrNullContinuation =
                if (continuation is TimeoutOrNullContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    // A set sign bit marks a resumption of this machine; clearing it restores the
                    // plain label, e.g. Int.MIN_VALUE + 1 becomes 1.
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    // First entry: wraps the caller's continuation so that label, holder and
                    // result survive a suspension.
                    TimeoutOrNullContinuation(continuation)
                }
            val result = stateMachine.result
            val timeoutHolder: TimeoutHolder
            when (stateMachine.label) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    // A non-positive time returns null without ever running the block.
                    if (time <= 0L) return null
                    timeoutHolder = TimeoutHolder()
                    try {
                        // Holder and label are stored before the block starts, so a resume lands
                        // in branch 1 with the coroutine to compare against.
                        stateMachine.holder = timeoutHolder
                        stateMachine.label = 1
                        val timeoutCoroutine = TimeoutScopeCoroutine(time, stateMachine)
                        timeoutHolder.coroutine = timeoutCoroutine
                        return awaitWithTimeout(
                            timeoutCoroutine,
                            suspendBlock
                        )
                    } catch (throwable: CoroutineTimeoutException) {
                        // Only a timeout raised by this call's own coroutine becomes null; a
                        // timeout from an outer or nested timed block is rethrown so its owner
                        // handles it.
                        if (throwable.coroutine !== timeoutHolder.coroutine) {
                            throw throwable
                        }
                        return null
                    }
                }
                1 -> {
                    timeoutHolder = stateMachine.holder
                    try {
                        // On resumption the stored result is either the block's value or a
                        // failure. A failure that is this call's timeout maps to null, and any
                        // other failure is rethrown.
                        ResultUtils.throwOnFailure(result)
                        return result
                    } catch (throwable: CoroutineTimeoutException) {
                        if (throwable.coroutine !== timeoutHolder.coroutine) {
                            throw throwable
                        }
                        return null
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Converts a nullable Entity tree into a Value, with null becoming UNDEFINED. Otherwise
        // kind() minus one selects the branch: kind 2 is a string, 3 a number, 4 a boolean and 5
        // an object, while kind 1 and any other kind throw.
        @JvmStatic
        fun fromEntity(entity: Entity?): Value {
            return if (entity == null) {
                Value.UNDEFINED
            } else {
                val typeIndex = entity.kind() - 1
                val value2: Value =
                    when (typeIndex) {
                        1 -> {
                            // Absent fields do not throw: a missing string maps to MISSING_STRING,
                            // and a missing number or boolean maps to a value holding null.
                            if (entity.hasString()) {
                                val value = entity.stringValue()
                                StringValue(value)
                            } else {
                                Value.MISSING_STRING
                            }
                        }
                        2 -> {
                            if (entity.hasNumber()) {
                                val num = entity.numberValue()
                                NumberValue(num)
                            } else {
                                NumberValue(null as Double?)
                            }
                        }
                        3 -> {
                            if (entity.hasBoolean()) {
                                val value = entity.booleanValue()
                                BooleanValue(value)
                            } else {
                                BooleanValue(null as Boolean?)
                            }
                        }
                        4 -> {
                            // Entries are converted recursively in iteration order, so nesting
                            // depth is limited only by the stack.
                            val entityList = entity.entries()
                            val arrayList = ArrayList<Value>()
                            for (e in entityList) {
                                arrayList.add(fromEntity(e as Entity))
                            }
                            val o = entity.objectName()
                            ObjectValue(o, arrayList)
                        }
                        else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
                    }
                value2
            }
        }

        // Converts plain Kotlin/Java values into a Value tree; null becomes NULL, unlike
        // fromEntity, which yields UNDEFINED for null.
        @JvmStatic
        fun fromObject(obj: Any?): Value {
            return if (obj == null) {
                Value.NULL
            } else {
                if (obj is String) {
                    return StringValue(obj)
                }

                if (obj is Double) {
                    return NumberValue(obj)
                }

                // Long and Int are widened to Double, so a Long above 2^53 loses precision, e.g.
                // 9007199254740993 becomes 9007199254740992.0.
                if (obj is Long) {
                    return NumberValue(obj.toDouble())
                }

                if (obj is Int) {
                    return NumberValue(obj.toDouble())
                }

                if (obj is Boolean) {
                    return BooleanValue(obj)
                }

                // Each map value is converted first, and then entries with a null key are dropped.
                // Non-String keys are stored under their toString(), so keys 1 and "1" map to the
                // same key string.
                if (obj is Map<*, *>) {
                    val mapValue = MapValue()
                    for (nestedKey in obj.keys) {
                        val nestedValue = fromObject(obj.get(nestedKey))
                        if (nestedKey != null) {
                            val mapKey: String = if (nestedKey is String) nestedKey else nestedKey.toString()
                            mapValue.put(mapKey, nestedValue)
                        }
                    }
                    return mapValue
                }

                // Any other type, including Float, Short or arrays, is rejected; only a List
                // reaches the loop below.
                if (obj !is List<*>) {
                    throw IllegalArgumentException("Invalid value type")
                }
                val listValue = ListValue()
                for (element in obj) {
                    val elementValue = fromObject(element)
                    // Each element is written at the current length, which appends elements in
                    // list order.
                    listValue.setAt(listValue.length(), elementValue)
                }
                listValue
            }
        }

        // Null is replaced by FlowSymbols.NULL, so the flow is never given a raw null.
        @JvmStatic
        fun wrapValue(value: Any?) = ValueStateFlow(value ?: FlowSymbols.NULL)

        // Compares length elements of array, starting at offset, with list using equals(). Sizes
        // must match first, so length 2 against a three-element list returns false at once. offset
        // + length must stay within array, or indexing throws.
        @JvmStatic
        fun contentEquals(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            list: List<*>
        ): Boolean {
            if (length != list.size) return false

            for (index in 0..length - 1) {
                if (array[offset + index] != list[index]) {
                    return false
                }
            }
            return true
        }

        // Formats the slice like a standard collection string, e.g. "[a, b]". An element that is
        // the collection itself prints as "(this Collection)" instead of recursing into its own
        // toString. The capacity length * 3 + 2 is only an initial estimate, e.g. 14 for four
        // elements.
        @JvmStatic
        fun toString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            collection: ArrayBackedCollection
        ): String {
            val stringBuilder = StringBuilder(length * 3 + 2)
            stringBuilder.append("[")

            for (index in 0..length - 1) {
                if (index > 0) {
                    stringBuilder.append(", ")
                }

                val value: Any? = array[offset + index]
                if (value === collection) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(value)
                }
            }
            return stringBuilder.append("]").toString()
        }

        // Returns 0 when the permission is granted and its app op allows it. Returns -1 when
        // checkPermission denies the permission or no package can be found for the uid, and -2
        // when the permission is granted but the app op mode is not 0.
        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            val myPid = Process.myPid()
            val myUid = Process.myUid()
            var packageName = context.packageName
            val accessResult = context.checkPermission(permission, myPid, myUid)
            var result = -1
            if (accessResult != -1) {
                // A permission without an app op needs no second check and falls through to 0.
                val op = AppOpsHelper23.permissionToOp(permission)
                if (op != null) {
                    // Without a package name, the first package registered for this uid is used;
                    // if the uid has no package, the result is -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = Process.myUid()
                    val currentPackageName = context.packageName
                    var mode: Int
                    // When the package is the context's own, API 29 and later check the op for the
                    // calling uid. If that passes, they check again for this uid with the
                    // context's op package name. Otherwise, and before API 29, noteProxyOp
                    // decides.
                    if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsHelper29.appOpsManager(context)
                            mode = AppOpsHelper29.checkOp(manager, op, Binder.getCallingUid(), packageName)
                            if (mode == 0) {
                                mode = AppOpsHelper29.checkOp(manager, op, myUid, AppOpsHelper29.opPackageName(context))
                            }
                        } else {
                            val appOpsManager = AppOpsHelper23.systemService(context, AppOpsManager::class.java)
                            mode = AppOpsHelper23.noteProxyOp(appOpsManager, op, packageName)
                        }
                    } else {
                        val appOpsManager = AppOpsHelper23.systemService(context, AppOpsManager::class.java)
                        mode = AppOpsHelper23.noteProxyOp(appOpsManager, op, packageName)
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        // Maps a Java class to a ClassLiteral, first counting array dimensions: String[][] gives
        // count 2 with String as the element class. void maps to the unit name. For a primitive
        // element, the innermost dimension is folded into the primitive's array type, so int[][]
        // gives the int array type with count 1. Other classes use their class id, replaced by the
        // mapped id from JavaToKotlinMap when one exists.
        @JvmStatic
        fun toClassId(clazz: Class<*>): ClassLiteral {
            var count = 0
            var cls = clazz
            while (cls.isArray) {
                count++
                cls = cls.componentType
            }
            if (cls.isPrimitive) {
                if (cls == Void.TYPE) {
                    return ClassLiteral(ClassIdentifier.topLevel(StandardFqNames.unit.toSafe()), count)
                }
                val primitiveType = JvmPrimitive.byName(cls.name).primitiveKind()
                if (count > 0) {
                    return ClassLiteral(
                        ClassIdentifier.topLevel((primitiveType.arrayTypeFqName as LazyValue).value as QualifiedName),
                        count - 1
                    )
                }
                return ClassLiteral(
                    ClassIdentifier.topLevel((primitiveType.typeFqName as LazyValue).value as QualifiedName),
                    count
                )
            }
            val topLevelClass = ReflectClassIds.classId(cls)
            val fqName = topLevelClass.fqName()
            val classId = JavaToKotlinMap.javaToKotlin[fqName.unsafeName()] as ClassIdentifier?
            return ClassLiteral(classId ?: topLevelClass, count)
        }

        // Clears a directory's contents; the directory itself is kept
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            // A plain file is deleted without checking the outcome, and the call reports true.
            if (!file.isDirectory) {
                file.delete()
                return true
            }
            var succeeded = true
            // A directory whose listing is unavailable, where listFiles() returns null, reports
            // false.
            val children: Array<File> = file.listFiles() ?: return false
            for (child in children) {
                // A child directory is removed only after its own contents were cleared. Keeping
                // succeeded last means every child is still tried after an earlier failure.
                succeeded = deleteRecursively(child) && (!child.isDirectory || child.delete()) && succeeded
            }
            return succeeded
        }

        @JvmStatic
        fun getClassIdAt(stringTable: NameTable, index: Int): ClassIdentifier {
            return ClassIdentifier.fromString(stringTable.qualifiedClassName(index), stringTable.isLocalClassName(index))
        }

        // Index 0 of the trace is the frame that creates the Throwable, so index 1 is the frame
        // that called it. The result looks like ".(Main.kt:42) run()".
        @JvmStatic
        fun getCallerLocation(): String {
            val throwable = Throwable()
            val element = throwable.stackTrace[1]
            return ".(" + element.fileName + ":" + element.lineNumber + ") ${element.methodName}()"
        }

        // Same as getCallerLocation without the method name, e.g. ".(Main.kt:42)".
        @JvmStatic
        fun getCallerFileLocation(): String {
            val throwable = Throwable()
            val element = throwable.stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber})"
        }

        @JvmStatic
        fun getNameAt(stringTable: NameTable, index: Int): SimpleName {
            return SimpleName.parse(stringTable.string(index))
        }

        // -1 gives "UNKNOWN" without a lookup. An id that cannot be resolved is caught and
        // reported through StringHelper.concat of the id and "?".
        @JvmStatic
        fun getResourceName(resId: Int, context: Context): String {
            try {
                return if (resId != -1) {
                    context.resources.getResourceEntryName(resId)
                } else "UNKNOWN"
            } catch (e: java.lang.Exception) {
                return StringHelper.concat(resId, "?")
            }
        }

        // Any lookup failure, such as a view without an id, yields "UNKNOWN".
        @JvmStatic
        fun getViewName(view: View): String {
            return try {
                val context = view.context
                val resources = context.resources
                val id = view.id
                resources.getResourceEntryName(id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        // Only -1 is special-cased, as "UNDEFINED". Unlike getViewName, a failed lookup is not
        // caught and reaches the caller.
        @JvmStatic
        fun getLayoutName(layoutId: Int, motionLayout: MotionLayout): String {
            return if (layoutId == -1) "UNDEFINED"
            else {
                val context = motionLayout.context
                val resources = context.resources
                resources.getResourceEntryName(layoutId)
            }
        }

        // Builds a RequestFlowBlock with a fixed 20L, an empty string and nulls for the remaining
        // arguments, then wraps it in a BlockFlow.
        @JvmStatic
        fun newRequest(
            sessionId: RequestRepository,
            publisherId: Int?,
            objectId: Int?,
            userId: Long,
            idfa: String?
        ): BlockFlow {
            val request =
                RequestFlowBlock(sessionId, publisherId, objectId, userId, 20L, idfa, null, "", null)
            return BlockFlow(request)
        }

        // Reads the line-1 number from the application's TelephonyManager and formats it to E.164,
        // with "KR" as the default country. The platform gives null when the number is missing or
        // cannot be formatted.
        @JvmStatic
        fun getPhoneNumber(): String? {
            val context = AppContext.instance.application
            val systemService = context.getSystemService("phone")
            val telephonyManager: TelephonyManager = systemService as TelephonyManager
            val value = telephonyManager.line1Number
            return PhoneNumberUtils.formatNumberToE164(value, "KR")
        }

        // A name that is not listed returns false at once. A listed name with a listed JVM
        // signature and no value parameters returns true. Otherwise only a builtin member can be
        // hidden, and only when one of its overridden descriptors is hidden, checked recursively
        // up the hierarchy.
        @JvmStatic
        fun isHiddenMember(callableMemberDescriptor: CallableMember): Boolean {
            if (!SpecialBuiltinMembers.names.contains(callableMemberDescriptor.name)) {
                return false
            }
            if (!CollectionUtils.contains(
                    SpecialBuiltinMembers.signatures,
                    SignatureHelper.computeJvmSignature(callableMemberDescriptor)
                ) || !callableMemberDescriptor.valueParameters().isEmpty()
            ) {
                if (!BuiltinChecks.isFromBuiltins(callableMemberDescriptor)) {
                    return false
                }
                val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors()
                if (overriddenDescriptors.isEmpty()) {
                    return false
                }
                for (overridden in overriddenDescriptors) {
                    if (isHiddenMember(overridden as CallableMember)) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        // Returns true as soon as the base type is a non-nullable class type or a
        // definitely-not-null type. The same holds for any supertype reached from it after
        // transformation by newSupertypes. Types already in supertypesSet are skipped, and a
        // nullable type or a NONE policy stops the walk below that type.
        @JvmStatic
        fun hasSupertypeCycle(
            state: TypeCheckState,
            baseType: SimpleTypeRef,
            newSupertypes: SupertypePolicy
        ): Boolean {
            val typeSystemContext = state.typeSystem
            if (typeSystemContext.isClassType(baseType) && !typeSystemContext.isMarkedNullable(
                    baseType
                ) || typeSystemContext.isDefinitelyNotNullType(baseType)
            ) {
                return true
            }

            // The early return above runs before initialize, so only the traversal exits below
            // call clear(), and each of them does.
            state.initialize()

            val supertypesDeque = state.supertypesDeque
            val supertypesSet = state.supertypesSet

            supertypesDeque.push(baseType)

            while (!supertypesDeque.isEmpty()) {
                // A walk that records more than 1000 distinct types throws, which bounds the
                // traversal on runaway hierarchies.
                if (supertypesSet.itemCount > 1000) {
                    throw IllegalStateException(
                        "Too many supertypes for type: " + baseType + ". Supertypes = " + CollectionUtils.joinToString(
                            supertypesSet,
                            null,
                            null,
                            null,
                            null,
                            63
                        )
                    )
                }
                val current = supertypesDeque.pop() as SimpleTypeRef
                if (supertypesSet.add(current)) {
                    var newComer: SupertypePolicy? = newSupertypes
                    if (typeSystemContext.isMarkedNullable(current)) {
                        newComer = SupertypePolicies.NONE
                    }
                    if (newComer == SupertypePolicies.NONE) {
                        newComer = null
                    }

                    newComer?.let { resolvedNewComer ->
                        val currentConstructor = typeSystemContext.typeConstructor(current)
                        for (supertype in typeSystemContext.supertypes(currentConstructor)) {
                            val newSupertype =
                                resolvedNewComer.transformType(
                                    state,
                                    supertype as KotlinTypeRef
                                )
                            if (typeSystemContext.isClassType(newSupertype) && !typeSystemContext.isMarkedNullable(
                                    newSupertype
                                ) || typeSystemContext.isDefinitelyNotNullType(newSupertype)
                            ) {
                                state.clear()
                                return true
                            }

                            supertypesDeque.add(newSupertype)
                        }
                    }
                }
            }
            state.clear()
            return false
        }

        // Nothing itself gives true and any nullable type gives false; otherwise the result comes
        // from comparing the type's constructor with typeCheckFunction.
        @JvmStatic
        fun isNothingType(
            state: TypeCheckState,
            type: SimpleTypeRef,
            typeCheckFunction: TypeCheckFunction
        ): Boolean {
            val typeSystemContext = state.typeSystem
            val isNothingType = typeSystemContext.isNothing(type)
            if (isNothingType) {
                return true
            } else if (typeSystemContext.isMarkedNullable(type)) {
                return false
            } else {
                if (state.isStubTypeEqualsToAnything) {
                    // the result of this check is not used
                    typeSystemContext.isStubType(type)
                }
                return typeSystemContext.areEqualTypeConstructors(
                    typeSystemContext.typeConstructor(type),
                    typeCheckFunction
                )
            }
        }

        @JvmStatic
        fun hasNoGetter(rawQuery: PropertyRef): Boolean {
            return rawQuery.getter == null
        }

        @JvmStatic
        fun isContinuationByte(b: Byte): Boolean {
            // Signed comparison: -65 is 0xBF, so this returns true for bytes inside 0x80..0xBF.
            return b <= -65
        }

        // Walks an annotation instance by reflection and reports each declared element to the
        // visitor according to the kind of its value. Inaccessible elements are skipped, and
        // nested annotations recurse with the visitor returned for them. The visitor's visitEnd is
        // called once, after all elements.
        @JvmStatic
        fun readAnnotation(
            annotationVisitor: AnnotationArgsVisitor,
            annotation: Annotation,
            annotationClass: Class<*>
        ) {
            for (method in annotationClass.declaredMethods) {
                val value: Any
                try {
                    value = method.invoke(annotation)
                } catch (e: IllegalAccessException) {
                    continue
                }

                val name = SimpleName.identifier(method.name)
                when (val valueClass = value.javaClass) {
                    Class::class.java -> {
                        annotationVisitor.visitClassLiteral(name, toClassId(value as Class<*>))
                    }
                    in AnnotationValueTypes.supportedClasses -> {
                        annotationVisitor.visit(name, value)
                    }
                    else -> {
                        if (Enum::class.java.isAssignableFrom(valueClass)) {
                            var enumClass = valueClass
                            // An enum constant with a body is an anonymous subclass, so its
                            // enclosing class is the enum type.
                            if (!valueClass.isEnum) {
                                enumClass = valueClass.enclosingClass
                            }
                            annotationVisitor.visitEnum(
                                name,
                                ReflectClassIds.classId(enumClass),
                                SimpleName.identifier((value as Enum<*>).name)
                            )
                        } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                            // An annotation instance is a proxy implementing its annotation
                            // interface, taken here as the only interface of the value's class.
                            val annotationType = ArrayUtils.single(valueClass.interfaces) as Class<*>
                            val visitAnnotation =
                                annotationVisitor.visitAnnotation(
                                    ReflectClassIds.classId(annotationType),
                                    name
                                )
                            visitAnnotation?.let {
                                readAnnotation(
                                    it,
                                    value as Annotation,
                                    annotationType
                                )
                            }
                        } else {
                            // A value that is not a class, supported value, enum, annotation or
                            // array cannot be expressed and is rejected.
                            if (!valueClass.isArray) {
                                throw UnsupportedOperationException(
                                    "Unsupported annotation argument value (" + valueClass + "): " + value
                                )
                            }
                            val visitArray =
                                annotationVisitor.visitArray(name)
                            // A null array visitor skips the elements; otherwise elements are
                            // reported by component type and the array is closed with visitEnd.
                            if (visitArray != null) {
                                val elementType = valueClass.componentType
                                if (elementType.isEnum) {
                                    val classId =
                                        ReflectClassIds.classId(elementType)
                                    for (enumEntry in value as Array<out Any?>) {
                                        visitArray.visitEnum(
                                            classId,
                                            SimpleName.identifier((enumEntry as Enum<*>).name)
                                        )
                                    }
                                } else {
                                    if (elementType == Class::class.java) {
                                        for (classArgument in value as Array<out Any?>) {
                                            visitArray.visitClassLiteral(
                                                toClassId(
                                                    classArgument as Class<*>
                                                )
                                            )
                                        }
                                    } else {
                                        if (Annotation::class.java.isAssignableFrom(elementType)) {
                                            for (nestedAnnotation in value as Array<out Any?>) {
                                                val visitAnnotation =
                                                    visitArray.visitAnnotation(
                                                        ReflectClassIds.classId(elementType)
                                                    )
                                                if (visitAnnotation != null) {
                                                    readAnnotation(
                                                        visitAnnotation,
                                                        nestedAnnotation as Annotation,
                                                        elementType
                                                    )
                                                }
                                            }
                                        } else {
                                            for (element in value as Array<out Any?>) {
                                                visitArray.visit(element)
                                            }
                                        }
                                    }
                                }
                                visitArray.visitEnd()
                            }
                        }
                    }
                }
            }
            annotationVisitor.visitEnd()
        }

        // Nulls indices from up to but not including to: (2, array, 5) clears 2, 3 and 4, while
        // from >= to changes nothing.
        @JvmStatic
        fun clearRange(from: Int, array: Array<Any?>, to: Int) {
            if (from < to) {
                for (index in from..to - 1) {
                    array[index] = null
                }
            }
        }
    }
}
