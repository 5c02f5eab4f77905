/*
 * Substitutes only keys contained in the given type-parameter list, through their descriptor;
 * other keys yield null.
 */
package unnamed

import java.util.ArrayList

class TypeParameterFilterSubstitution(private val typeParameters: ArrayList<XR0>) :
    aS0() {
    override fun g(key: XR0): vS0? =
        if (this.typeParameters.contains(key)) FS0.j(key.a() as TypeParameterDescriptor) else null
}
