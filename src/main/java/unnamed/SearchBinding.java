package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding type the app's and the chat plugin's binding classes implement (their getRoot()
 * is the root of the inflated layout). It is androidx's ViewBinding, so a binding can go wherever
 * the library takes one.
 */
public interface SearchBinding extends ViewBinding {
}
