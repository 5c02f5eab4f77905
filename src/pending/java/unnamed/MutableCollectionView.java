/*
 * Collection-backed view contract adding bulk insertion, factory-driven slicing, copying and a
 * size count on top of element access.
 */
package unnamed;

import java.util.Collection;

public interface MutableCollectionView extends HasElements, ElementView {
  @Override
  Collection elements();

  void addAll(final Collection ms);

  MutableCollectionView slice(final ViewFactory factory, final int begin, final ViewMode flipped);

  MutableCollectionView copy();

  int size();
}
