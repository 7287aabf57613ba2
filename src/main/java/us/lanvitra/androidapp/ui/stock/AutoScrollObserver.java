/*
 * Advances the fragment's banner pager by one page, animated, on each emitted value; it stores the
 * subscription on the fragment so it can be disposed, and stops polling on error.
 */
package us.lanvitra.androidapp.ui.stock;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AutoScrollObserver implements Observer<Long> {
  final StockFragment fragment;

  AutoScrollObserver(StockFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Long aLong) {
    int current = fragment.viewpager.getCurrentItem();
    fragment.viewpager.setCurrentItem(current + 1, true);
  }

  @Override
  public void onError(Throwable e) {
    fragment.stopPolling();
  }

  @Override
  public void onSubscribe(Disposable d) {
    fragment.pollSubscription = d;
  }

  @Override
  public void onComplete() {
  }
}
