/*
 * Contract for a main-page layout that exposes its root view and loads a product category under an
 * int filter, and can be unbound.
 */
package pribedor.carrot.layout.main_list;

import android.view.View;

import butterknife.Unbinder;

import pribedor.carrot.network.rest.model.product.ProductCategory;

public interface MainPageLayout extends Unbinder {
  interface Marker {
  }

  View getView();

  int defaultValue = initDefaultValue();

  static int initDefaultValue() {
    return 0;
  }

  void loadCategory(int filter, ProductCategory category);
}
