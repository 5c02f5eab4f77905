/*
 * On detach, kind 0 clears the long-click listener from both the layout's field and its end-icon
 * button, then passes null to IconViewUtils.applyLongClickListener; every other kind does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconDetachListener extends BaseEndIconDelegate {
	public final int kind;

	public EndIconDetachListener(EndIconLayout endIconLayout, int i) {
		super(endIconLayout);
		this.kind = i;
	}

	@Override
	public void onDetach() {
		switch (this.kind) {
			case 0:
					EndIconLayout endIconLayout = this.endLayout;

					endIconLayout.longClickListener = null;

					CheckableImageButton endIconView = endIconLayout.endIconView;

					endIconView.setOnLongClickListener(null);
					IconViewUtils.applyLongClickListener(endIconView, null);
					return;
			default:
					return;
		}
	}
}
