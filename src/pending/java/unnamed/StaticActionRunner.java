/*
 * An RxJava Action0 that, when called, passes target to a static method on LoungePresenter in mode
 * 0 or on MediaThumbnailView in any other mode.
 */
package unnamed;

import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import rx.functions.Action0;

import io.channel.plugin.android.feature.lounge.LoungePresenter;

public final class StaticActionRunner implements Action0 {
    public final int mode;
    /**
     * Must be an instance of the class the mode selects, or the cast in call throws
     * ClassCastException.
     */
    public final Object target;

    public StaticActionRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void call() {
        switch (mode) {
        case 0:
            LoungePresenter.b((LoungePresenter) target);
            break;
        default:
            MediaThumbnailView.e((MediaThumbnailView) target);
        }
    }
}
