/*
 * Binds the transaction list's section header text view from an inflated header layout and
 * releases it on unbind. Unbind works only once; a second call throws IllegalStateException.
 */
package pribedor.carrot.layout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import pribedor.carrot.production.R;

import butterknife.internal.Utils;

public class TxListAdapter$SectionHeader_ViewBinding implements Unbinder {
  public TxListAdapter.SectionHeader target;

  public TxListAdapter$SectionHeader_ViewBinding(TxListAdapter.SectionHeader target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view found is not a
    // TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.common_list_section_header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    TxListAdapter.SectionHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
