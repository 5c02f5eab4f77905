/*
 * Lets one object receive both the category stream's events and the ViewPager's page changes, so
 * loading and paging are handled in one place.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The main screen's category pager as seen by the category load and the tab strip: categories
 * arrive one by one (onNext), the load ends with onComplete or onError, clearCategories drops the
 * shown pages before a new load (ending the old one), and page changes come from the ViewPager.
 */
public interface CategoryPageObserver extends ViewPager.OnPageChangeListener {
    void onNext(Object category);

    void onError(Throwable e);

    void onComplete();

    void clearCategories(Disposable subscription);
}
