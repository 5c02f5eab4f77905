/*
 * Presents a list of package providers as a single provider, sending each query to every provider
 * in list order. Fragment lookups gather into one list, which getPackageFragments returns as an
 * unmodifiable copy, while collectPackageFragments appends into the caller's list. Sub-package
 * lookups are unioned into a HashSet, so names repeated across providers appear once and order is
 * lost. The emptiness check is true only when every provider reports the name as empty. The list
 * is kept by reference, so later changes to it show up in later queries.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CompositePackageProvider implements OptimizedPackageProvider {
    public final List providers;
    public final String debugName;

    public CompositePackageProvider(List providers, String debugName) {
        NullChecks.checkNotNullParameter(debugName, "debugName");
        this.providers = providers;
        this.debugName = debugName;
        providers.size();
        IterableHelpers.copy((Iterable) providers).size();
    }

    @Override
    public final List getPackageFragments(ItemKey key) {
        NullChecks.checkNotNullParameter(key, "fqName");
        ArrayList list = new ArrayList<>();
        Iterator<PackageProvider> providers = this.providers.iterator();
        while (providers.hasNext()) {
            ProductProvider.collectPackageFragments(providers.next(), key, list);
        }
        // Results are gathered into a fresh list, and only a copy leaves the method.
        return IterableHelpers.unmodifiableCopy(list);
    }

    @Override
    public final Collection getSubPackagesOf(ItemKey fqName, NameFilter nameFilter) {
        NullChecks.checkNotNullParameter(fqName, "fqName");
        NullChecks.checkNotNullParameter(nameFilter, "nameFilter");
        // A HashSet drops names that more than one provider returns.
        AbstractCollection hashSet = new HashSet<>();
        Iterator<PackageProvider> providers = this.providers.iterator();
        while (providers.hasNext()) {
            hashSet.addAll(providers.next().getSubPackagesOf(fqName, nameFilter));
        }
        return hashSet;
    }

    @Override
    public final boolean isEmpty2(ItemKey fqName) {
        NullChecks.checkNotNullParameter(fqName, "fqName");
        Iterable providerList = this.providers;
        // An empty Collection returns true at once; any other Iterable, including a
        // non-Collection, is walked.
        if (!(providerList instanceof Collection) || !((Collection) providerList).isEmpty()) {
            Iterator it = providerList.iterator();
            // The loop returns false at the first provider that is not empty and true once all are
            // exhausted; for example, providers [empty, non-empty] give false.
            do {
                if (!it.hasNext()) {
                    return true;
                }
            } while (ProductProvider.isEmpty((PackageProvider) it.next(), fqName));
            return false;
        }
        return true;
    }

    @Override
    public final void collectPackageFragments(ItemKey fqName, ArrayList packageFragments) {
        NullChecks.checkNotNullParameter(fqName, "fqName");
        Iterator<PackageProvider> providers = this.providers.iterator();
        while (providers.hasNext()) {
            ProductProvider.collectPackageFragments(providers.next(), fqName, packageFragments);
        }
    }

    @Override
    public final String toString() {
        // debugName is used only here.
        return this.debugName;
    }
}
