/*
 * Holds typed references to the twelve views of the most-ordered-products layout, so the screen
 * can reach them without lookups. inflate builds the layout with no parent and passes its
 * LinearLayout root to the private constructor, which looks up every view once; getRoot returns
 * that root for setContentView.
 */
package pribedor.carrot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import pribedor.carrot.production.R;

/**
 * Binding for R.layout.activity_most_ordered_products (MostOrderedProductsActivity).
 */
public final class ActivityMostOrderedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is set once in the constructor and is never null afterwards, since requireViewById
   * never returns null.
   */
  @NonNull public final TextView titleText;
  @NonNull public final Button actionButton;
  @NonNull public final ImageButton cartButton;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView totalCountText;
  @NonNull public final EditText keywordInput;
  @NonNull public final ImageButton keywordClear;
  @NonNull public final ShimmerFrameLayout shimmerLayout;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyView;
  @NonNull public final View overlayView;

  /**
   * requireViewById throws IllegalArgumentException for an id that is not under the root, so a
   * layout lacking any of these views fails here at inflation rather than later at use.
   */
  private ActivityMostOrderedProductsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = rootView.requireViewById(R.id.most_ordered_title);
    this.actionButton = rootView.requireViewById(R.id.most_ordered_filter_button);
    this.cartButton = rootView.requireViewById(R.id.most_ordered_cart);
    this.subtitleText = rootView.requireViewById(R.id.most_ordered_subtitle);
    this.totalCountText = rootView.requireViewById(R.id.most_ordered_total_count);
    this.keywordInput = rootView.requireViewById(R.id.most_ordered_keyword);
    this.keywordClear = rootView.requireViewById(R.id.most_ordered_keyword_clear);
    this.shimmerLayout = rootView.requireViewById(R.id.most_ordered_shimmer);
    this.refreshLayout = rootView.requireViewById(R.id.most_ordered_refresh);
    this.recyclerView = rootView.requireViewById(R.id.most_ordered_list);
    this.emptyView = rootView.requireViewById(R.id.most_ordered_empty);
    this.overlayView = rootView.requireViewById(R.id.most_ordered_overlay);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostOrderedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent layout params; the cast throws
    // ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityMostOrderedProductsBinding((LinearLayout) inflater.inflate(R.layout.activity_most_ordered_products, null, false));
  }
}
