/*
 * A single shared scope with no fields, methods or record components. Every name set and method
 * lookup is empty, and the field and record component lookups return null.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyScope implements Rw {
    public static final EmptyScope EMPTY;
    static {
        EMPTY = new EmptyScope();
    }

    @Override
    public final Set getMethodNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final FieldDeclaration findFieldByName(SymbolName name) {
        // A null name throws from the Kotlin null check before the null result is returned.
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public final Collection findMethodsByName(SymbolName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return EmptyList.INSTANCE;
    }

    @Override
    public final RecordComponentDeclaration findRecordComponentByName(SymbolName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public final Set getFieldNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getRecordComponentNames() {
        return EmptySet.INSTANCE;
    }

}
