/*
 * Resolves either a value for the owner's descriptor (kind 0) or the Java type of one parameter of
 * the owner's callable (any other kind).
 */
package unnamed

import java.lang.reflect.Type

class ReceiverTypeResolver(
    private val owner: Resolver,
    private val kind: Int
) {
    fun invoke(): Any? {
        return when (kind) {
            0 -> {
                ReflectionSupport.resolveValue(owner.descriptor())
            }

            else -> {
                val descriptor = owner.descriptor()
                val callable = owner.callable
                // An inherited receiver has to be resolved through its declaring class
                if (descriptor is ReceiverParameter &&
                    ReflectionSupport.instanceReceiverParameter(callable.descriptor()) == descriptor &&
                    callable.descriptor().kindOrdinal() == 2
                ) {
                    // If the declaring class maps to no Java class, this throws rather than
                    // returning null.
                    ReflectionSupport.toJavaClass(callable.descriptor().containingDeclaration() as ClassDescriptor)
                        ?: throw ReflectionInternalError("Cannot determine receiver Java type of inherited declaration: $descriptor")
                } else {
                    // Otherwise the type comes from the caller's parameter types at owner.index.
                    callable.caller().parameterTypes()[owner.index] as Type?
                }
            }
        }
    }
}
