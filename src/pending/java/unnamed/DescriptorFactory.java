/*
 * Implements qr0 by storing each rU input in the a field of a new Zz, and returns Xz.class from
 * both a and b.
 */
package unnamed;

import java.util.logging.Logger;

public final class DescriptorFactory implements qr0 {
    public static final Logger logger = Logger.getLogger(DescriptorFactory.class.getName());

    @Override // unnamed.qr0
    public final Object c(rU input) {
        Zz zz = new Zz();
        zz.a = input;
        return zz;
    }

    @Override // unnamed.qr0
    public final Class a() {
        return Xz.class;
    }

    @Override // unnamed.qr0
    public final Class b() {
        return Xz.class;
    }
}
