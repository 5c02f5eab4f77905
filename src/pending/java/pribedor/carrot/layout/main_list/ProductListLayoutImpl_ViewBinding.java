package pribedor.carrot.layout.main_list;

import android.view.View;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;

import pribedor.carrot.production.R;

import unnamed.b40;

/**
 * Binds the product_list view into ProductListLayoutImpl.productListView at construction and
 * clears that field on unbind, holding the target until then.
 */
public class ProductListLayoutImpl_ViewBinding implements Unbinder {
  public ProductListLayoutImpl target;

  public ProductListLayoutImpl_ViewBinding(ProductListLayoutImpl target, View source) {
    this.target = target;
    target.productListView = b40.a(source, R.id.product_list, "field 'productListView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductListLayoutImpl target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.productListView = null;
    }
  }
}
