/*
 * Looks up the key and value text views of a user info row and clears them on unbind. Missing or
 * mistyped views throw during binding, and a second unbind throws IllegalStateException.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class UserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserInfoAdapter.ViewHolder target;

  public UserInfoAdapter$ViewHolder_ViewBinding(UserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.user_info_item_key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.user_info_item_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
