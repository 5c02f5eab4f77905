/*
 * A non-denotable type constructor wrapping a projection, with no declaration or parameters and
 * supertypes from an optional provider.
 */
package unnamed

class CapturedType(
    override val projection: TypeProjection,
    private var supertypesProvider: (() -> List<KotlinType>)? = null,
    private val original: CapturedType? = null,
    private val typeParameter: TypeParameter? = null,
) : TypeConstructor {
    /**
     * PUBLICATION mode may run the provider more than once concurrently but keeps one result; a
     * null provider gives an empty list.
     */
    private val supertypesLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesProvider?.invoke() }

    override fun getDeclarationDescriptor(): Classifier? {
        return null
    }

    override fun getParameters(): List<TypeParameter> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        return supertypesLazy.value ?: emptyList()
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CapturedType::class.java) return false
        other as CapturedType
        // Equality compares roots by identity: the original if set, else the instance, so two
        // types sharing one original are equal.
        return (original ?: this) === (other.original ?: other)
    }

    override fun getBuiltIns(): BuiltIns {
        return ResultUtils.getBuiltIns(projection.type)
    }

    /**
     * Matches equals by hashing the original when present.
     */
    override fun hashCode(): Int {
        return original?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return "CapturedType($projection)"
    }

}
