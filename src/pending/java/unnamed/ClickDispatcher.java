/*
 * Routes a click to one of six static handlers chosen by actionType, passing the stored callback
 * and the clicked view. The choice is fixed at construction.
 */
package unnamed;

import android.view.View;

import io.channel.plugin.android.view.error.ChFullScreenErrorView;
import io.channel.plugin.android.view.error.ChannelErrorView;
import io.channel.plugin.android.view.form.bottom_sheet_form.ChBaseSelectFormBottomSheet;
import io.channel.plugin.android.view.video.ExoPlayerVideoView;
import io.channel.plugin.android.view.video.PopupMediaView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int actionType;
    /**
     * Passed unchanged to whichever handler runs.
     */
    public final VoidCallback target;

    public ClickDispatcher(VoidCallback target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 4 each pick one handler; 5 and any value outside 0 to 4 reach the default.
        switch (this.actionType) {
            case 0:
                ChBaseSelectFormBottomSheet.f(this.target, view);
                return;
            case 1:
                ChFullScreenErrorView.a(this.target, view);
                return;
            case 2:
                ChannelErrorView.b(this.target, view);
                return;
            case 3:
                ExoPlayerVideoView.e(this.target, view);
                return;
            case 4:
                PopupMediaView.a(this.target, view);
                return;
            default:
                PopupMediaView.b(this.target, view);
                return;
        }
    }
}
