/*
 * Relays checked-state changes for one of two button types: kind 0 treats the wrapped button as a
 * ChToggleView and hands the event to ChToggleView.d, while any other kind treats it as a Chip and
 * forwards to the listener held in its field i.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton compoundButton;

    // Selects whether the button is a ChToggleView or a Chip.
    public final int kind;

    public CheckedChangeListener(CompoundButton compoundButton, int kind) {
        super();
        this.kind = kind;
        this.compoundButton = compoundButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                ChToggleView.d(((ChToggleView) this.compoundButton), button, isChecked);
                break;
            default:
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.compoundButton).i;
                // With no listener set on the chip, the change is dropped.
                if (listener == null) {
                    break;
                }

                listener.onCheckedChanged(button, isChecked);
                break;
        }
    }
}
