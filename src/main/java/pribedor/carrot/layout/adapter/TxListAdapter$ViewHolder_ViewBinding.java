/*
 * Fills a transaction row holder's day, summary and balance text views and its click area from the
 * row layout, and fails fast if any id is missing or has the wrong type. Unbind nulls all four
 * fields and may run only once.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class TxListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TxListAdapter.ViewHolder target;

  public TxListAdapter$ViewHolder_ViewBinding(TxListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dayText = Utils.findRequiredViewAsType(source, R.id.tx_list_item_day, "field 'dayText'", TextView.class);
    target.summeryText = Utils.findRequiredViewAsType(source, R.id.tx_list_item_summery, "field 'summeryText'", TextView.class);
    target.balanceDeltaText = Utils.findRequiredViewAsType(source, R.id.tx_list_item_balance_delta, "field 'balanceDeltaText'", TextView.class);
    // txItem is bound as a LinearLayout, and the holder attaches its click listener to it right
    // after this binding returns.
    target.txItem = Utils.findRequiredViewAsType(source, R.id.tx_item_area, "field 'txItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TxListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayText = null;
    target.summeryText = null;
    target.balanceDeltaText = null;
    target.txItem = null;
  }
}
