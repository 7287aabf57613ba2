/*
 * Shows the data of a status-200 news response in the NewsPresenter view. Other statuses are
 * ignored, errors show their message, and the subscription is stored in the presenter's
 * disposables for cancellation by detach.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.News;

class NewsObserver implements Observer<News> {

    final NewsPresenter presenter;

    NewsObserver(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(News categoryAndAccountList) {
        if (categoryAndAccountList.get_status() == 200) {
            presenter.view.showNews(categoryAndAccountList.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onComplete() {

    }
}
