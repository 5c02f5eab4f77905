/*
 * Forwards key events to one of two static handlers chosen by kind: 0 sends them to
 * CommandChipView.c, any other value to CommandPlaceHolderView.a, each with the stored view cast
 * to that type.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import io.channel.plugin.android.base.view.BaseView;
import io.channel.plugin.android.feature.chat.command.input.CommandChipView;
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView;

public final class ChipKeyListener implements View.OnKeyListener {

    public final BaseView view;
    public final int kind;

    public ChipKeyListener(BaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Each cast matches its branch, so view must be a CommandChipView when kind is 0 and a
        // CommandPlaceHolderView otherwise, or the first key event throws ClassCastException.
        switch (kind) {
            case 0:
                return CommandChipView.c((CommandChipView) view, v, keyCode, event);
            default:
                return CommandPlaceHolderView.a((CommandPlaceHolderView) view, v, keyCode, event);
        }
    }
}
