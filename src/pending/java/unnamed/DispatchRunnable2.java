/*
 * Runnable that carries one int to one of several targets, choosing the call by the kind code
 * fixed at construction. Each branch casts target to the type that branch expects, so a kind that
 * does not match its target fails with ClassCastException only when run.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dordavel.com.google.android.exoplayer2.audio.AudioRendererEventListener;

import io.channel.libs.youtube.player.views.WebViewYouTubePlayer;
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView$onPageChangeCallback$1;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) this.target, this.argument);
                return;
            case 1:
                FullScreenPopupContentView$onPageChangeCallback$1.a((FullScreenPopupContentView) this.target, this.argument);
                return;
            case 2:
                ((TextRenderer) this.target).update(this.argument);
                return;
            case 3:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // Kind 3 calls z only when p.get() yields a non-null view; otherwise it returns
                // without effect.
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.z(view, false, this.argument);
                    return;
                }
                return;
            // Kind 4 and every value outside 0 to 3 land here.
            default:
                WebViewYouTubePlayer.g((WebViewYouTubePlayer) this.target, this.argument);
                return;
        }
    }
    /**
     * Parameter order differs from field order: the first int is the passed argument, the second
     * selects the branch.
     */
    public DispatchRunnable2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }
}
