/*
 * Shows one product category as a pull-to-refresh list. Pages are requested through the holder's
 * dispatcher, and results arrive as onNext rows followed by onComplete or onError. Each request
 * records in clearOnNextLoad whether it replaces or appends. Whichever callback runs first clears
 * the adapter once, so old rows stay until data or an error arrives. loadCategory and onRefresh
 * restart at offset zero, while loadNextPage, reached from h and j, appends using adapter.l() as
 * the offset. category must be set by loadCategory before any refresh or page request, since both
 * read it.
 */
package pribedor.carrot.layout.main_list;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.layout.CarrotObservableBaseLayout;
import pribedor.carrot.layout.adapter.ProductListAdapter;
import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.EmptyContactClickListener;
import unnamed.ErrorContactClickListener;
import unnamed.ErrorDescription;
import unnamed.LayoutId;
import unnamed.LinkTextHelper;
import unnamed.Product;
import unnamed.ProductCategory;
import unnamed.ProductItemDecoration;
import unnamed.ProductListItem;
import unnamed.ProductListRequest;
import unnamed.RefreshClickListener;
import unnamed.ScreenContext;
import unnamed.dl2;
import unnamed.qp2;

@LayoutId(R.layout.product_list)
public class ProductListLayoutImpl extends CarrotObservableBaseLayout implements MainPageLayout, MainPageLayout.Marker, SwipeRefreshLayout.OnRefreshListener, dl2.b {
  /**
   * True while the pending request should replace existing rows; it is consumed by the first
   * result callback.
   */
  public final AtomicBoolean clearOnNextLoad = new AtomicBoolean();
  public ProductListAdapter adapter;
  public final qp2 errorMapper;
  /**
   * Rows expected per page; a response with fewer rows triggers adapter.t() in onComplete.
   */
  public int pageSize = 10;
  /**
   * Counts rows for the current request only; requestProducts resets it.
   */
  public int loadedCount = 0;
  public LinearLayoutManager layoutManager;
  @BindView(R.id.product_list)
  public EasyRecyclerView productListView;
  public ProductCategory category;

  public ProductListLayoutImpl(ScreenContext<MainActivity.RequestType> holder, qp2 errorMapper) {
    super(holder);
    this.errorMapper = errorMapper;
    this.adapter = new ProductListAdapter(holder);
    this.layoutManager = new LinearLayoutManager(1, false);
    this.productListView.setLayoutManager(this.layoutManager);
    this.productListView.a_5.g(new ProductItemDecoration(holder.context));
    this.productListView.setAdapter(this.adapter);
    this.productListView.setRefreshingColorResources(R.color.branding_color1, R.color.branding_color2, R.color.branding_color3, R.color.branding_color4, R.color.branding_color5);
    this.productListView.setRefreshListener(this);
    this.adapter.s(R.layout.view_more, this);
    View errorView = this.productListView.getErrorView();
    errorView.findViewById(R.id.error_product_refresh_btn).setOnClickListener(new RefreshClickListener(this));
    ((TextView) errorView.findViewById(R.id.error_product_text_desc)).setMovementMethod(LinkMovementMethod.getInstance());
    View emptyView = this.productListView.getEmptyView();
    TextView productLink = emptyView.findViewById(R.id.empty_product_text_view_sub);
    LinkTextHelper.applyLink("tel:", productLink, R.string.empty_product_message_sub, new EmptyContactClickListener(this), this.holder.context.getString(R.string.contact));
    this.adapter.a_6 = false;
  }

  public final void requestProducts(Boolean appendResult, Integer offsetId, Integer limit) {
    // Fresh loads (appendResult false) defer clearing to the first callback, so old rows remain in
    // the adapter while the request runs.
    this.clearOnNextLoad.set(!appendResult);
    this.loadedCount = 0;
    this.holder.dispatcher.dispatch(MainActivity.RequestType.REQUEST_PRODUCT_LIST, new ProductListRequest<>(this, this.category.getId(), appendResult, offsetId, limit));
  }

  @Override
  public void onError(Throwable throwable) {
    // compareAndSet clears at most once per request, even though onNext, onError and onComplete
    // all check the flag; for example, a fresh load that fails before any row clears here.
    if (this.clearOnNextLoad.compareAndSet(true, false)) {
      this.adapter.clear();
    }

    this.adapter.notifyDataSetChanged();
    ErrorDescription error = new ErrorDescription(throwable, this.errorMapper);
    View errorView = this.productListView.getErrorView();
    TextView errorTextDesc = errorView.findViewById(R.id.error_product_text_desc);
    // The error text is the title, the detail and a contact link, one per line.
    errorTextDesc.setText(TextUtils.concat(this.holder.context.getString(error.titleRes), "\n", error.getDetail(), "\n", LinkTextHelper.buildLink("tel:", R.string.error_message_contact, new ErrorContactClickListener(this), AppGlobals.instance.context.getString(R.string.contact))));
    this.adapter.o();
    this.productListView.d();
  }

  @Override
  public void onNext(Object o) {
    Product rowValue = (Product) o;
    if (this.clearOnNextLoad.compareAndSet(true, false)) {
      this.adapter.clear();
    }

    this.adapter.g(new ProductListItem(rowValue, rowValue.getItemType()));
    ++this.loadedCount;
  }

  @Override
  public void onComplete() {
    if (this.clearOnNextLoad.compareAndSet(true, false)) {
      this.adapter.clear();
    }

    // Example: with pageSize 10, a response of 7 rows calls adapter.t(), while one of 10 rows does
    // not.
    if (loadedCount < pageSize) {
      adapter.t();
    }

    // This is skipped when the response carried no rows, since nothing was added.
    if (loadedCount > 0) {
      adapter.notifyDataSetChanged();
    }

    if (adapter.l() == 0) {
      productListView.c();
    }
  }

  @Override
  public void loadCategory(int filter, ProductCategory category) {
    this.category = category;
    // Starts from offset 0 without appending, so rows of the previous category are cleared when the first result arrives.
    requestProducts(false, 0, pageSize);
  }

  @Override
  public void onRefresh() {
    Analytics.logEvent(this.category.getName() + " 카테고리 상품 목록 새로고침", "리스트 Pull to Refresh");
    // Pull-to-refresh logs an analytics event with the category name, then reloads the first page
    // as a replacement.
    requestProducts(false, 0, pageSize);
  }

  @Override
  public void h() {
    loadNextPage();
  }

  @Override
  public void j() {
    loadNextPage();
  }

  @Override
  public void initLayout() {
  }

  public final void loadNextPage() {
    requestProducts(true, adapter.l(), pageSize);
  }
}
