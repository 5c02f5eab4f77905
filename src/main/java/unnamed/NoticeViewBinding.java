/*
 * Groups the notice dialog's root, pager and page indicator; unlike an inflated binding, it looks
 * nothing up and just keeps the views the caller passes in.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * Binding of the notice dialog's layout (R.layout.notice_view): the notice pager and its page
 * indicator.
 */
public final class NoticeViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ViewPager pager;

    public final PageIndicatorView indicator;

    /**
     * No null checks are made, so the fields hold whatever the caller supplied.
     */
    public NoticeViewBinding(CoordinatorLayout rootView, ViewPager pager, PageIndicatorView indicator) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
