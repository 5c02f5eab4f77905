/*
 * Base package fragment descriptor for a module and an FqName; it reports no source and routes
 * visitors to visitPackageFragmentDescriptor.
 */
package unnamed

import org.jetbrains.kotlin.descriptors.DeclarationDescriptorVisitor
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.descriptors.PackageFragmentDescriptor
import org.jetbrains.kotlin.descriptors.SourceElement
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.name.Name

/**
 * The root package gets an empty identifier as its name, and any other package uses its last
 * segment, so a.b.c is named c.
 */
abstract class AbstractPackageFragment(module: ModuleDescriptor, val fqName: FqName) :
    PackageFragmentBase(module, ContextKey.DEFAULT, if (fqName.isRoot) Name.identifier("") else fqName.shortName(), SourceElement.NO_SOURCE),
    PackageFragmentDescriptor {
    /**
     * Built once at construction, so toString doesn't rebuild the text.
     */
    private val displayName = "package $fqName of $module"

    final override fun getContainingDeclaration(): ModuleDescriptor = super.getContainingDeclaration() as ModuleDescriptor

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    final override fun <R : Any?, D : Any?> accept(visitor: DeclarationDescriptorVisitor<R, D?>, data: D?): R? {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun toString(): String = displayName
}
