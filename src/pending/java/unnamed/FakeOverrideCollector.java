/*
 * Collects fake overrides for one class scope into a list that the caller passes in, after
 * resolving any unknown visibility with a null argument. A reported conflict throws
 * IllegalStateException naming the scope owner and both members.
 */
package unnamed;

import java.util.ArrayList;

public final class FakeOverrideCollector extends OverrideStrategy {
    public final ArrayList fakeOverrides;
    public final ClassScope scope;

    @Override
    public final void reportConflict(final CallableMember conflicting, final CallableMember fromCurrent) {
        throw new IllegalStateException(("Conflict in scope of " + this.scope.owner + ": " + conflicting + " vs " + fromCurrent).toString());
    }

    @Override
    public final void addFakeOverride(final CallableMember fakeOverride) {
        OverrideResolution.resolveUnknownVisibility(fakeOverride, null);
        this.fakeOverrides.add(fakeOverride);
    }
    public FakeOverrideCollector(final ArrayList fakeOverrides, final ClassScope scope) {
        super();
        this.fakeOverrides = fakeOverrides;
        this.scope = scope;
    }
}
