package unnamed;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.core.Observer;

/**
 * The notice dialog as seen by the notice load and its pager: the notices to show arrive one by
 * one (onNext) and the dialog opens on onComplete; page changes come from the ViewPager.
 */
public interface NoticeObserver extends Observer<Object>, ViewPager.OnPageChangeListener {
}
