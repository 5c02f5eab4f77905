/*
 * Binds the search empty-result layout, whose root is itself the RecyclerView, so both fields of a
 * binding refer to the same view. The inflate overloads create the layout and go through bind,
 * which only checks and casts the root.
 */
package pribedor.carrot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pribedor.carrot.production.R;

/**
 * Binding for R.layout.fragment_search_empty_result: the RecyclerView root (recycler_view).
 */
public final class FragmentSearchEmptyResultBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchEmptyResultBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand lets the root take the parent's
    // layout params; passing attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_empty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmptyResultBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed; a root that is not a RecyclerView fails here with
    // ClassCastException.
    return new FragmentSearchEmptyResultBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
