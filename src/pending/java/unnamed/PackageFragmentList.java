/*
 * Answers lookups by key over a fixed list of priced sources, each of which must be a
 * PricedSourceImpl since every lookup casts to it. Matching compares each source's fqName with the
 * given key by equality, and results keep the list's order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PackageFragmentList implements PackageFragmentProvider {

    public final ArrayList fragments;

    public PackageFragmentList(ArrayList arrayList) {
        this.fragments = arrayList;
    }

    @Override // unnamed.PackageFragmentProvider
    public final List getPackageFragments(ItemKey itemKey) {
        // Returns a new list, empty when nothing matches; the stored list is not changed.
        Intrinsics.checkNotNullParameter(itemKey, "fqName");
        ArrayList<Object> arrayList = this.fragments;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (Intrinsics.areEqual(((PricedSourceImpl) ((PricedSource) obj)).fqName, itemKey)) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    @Override // unnamed.PackageFragmentProvider
    public final Collection getSubPackagesOf(ItemKey itemKey, Function1 function1) {
        Intrinsics.checkNotNullParameter(itemKey, "fqName");
        Intrinsics.checkNotNullParameter(function1, "nameFilter");
        // Maps every fragment through Lambdas.fragmentKey, keeps what KeyPredicate with this key
        // and mode 1 accepts, and collects the results into a list.
        return (Collection) SequenceUtils.toList(SequenceUtils.filter(SequenceUtils.map(CollectionUtils.asSequence(this.fragments), Lambdas.fragmentKey), new KeyPredicate(itemKey, 1)));
    }

    @Override // unnamed.PackageFragmentProvider
    public final boolean isEmpty(ItemKey itemKey) {
        Intrinsics.checkNotNullParameter(itemKey, "fqName");
        ArrayList arrayList = this.fragments;
        boolean z = true;
        // An empty list yields true at once; otherwise the scan stops at the first matching
        // source.
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((PricedSourceImpl) ((PricedSource) it.next())).fqName, itemKey)) {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    @Override // unnamed.PackageFragmentProvider
    public final void collectPackageFragments(ItemKey itemKey, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(itemKey, "fqName");
        Iterator it = this.fragments.iterator();
        while (it.hasNext()) {
            PricedSourceImpl source = (PricedSourceImpl) it.next();
            if (Intrinsics.areEqual(source.fqName, itemKey)) {
                // Matches are appended to the caller's list without clearing it, so earlier
                // contents stay.
                arrayList.add(source);
            }
        }
    }
}
