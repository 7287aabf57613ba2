package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.News;

class NewsObserver implements c.a.l<News> {

    final NewsPresenter presenter;

    NewsObserver(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows news only for status 200. Other statuses are dropped silently, and a null error
     * message is passed on unchanged.
     */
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
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onComplete() {

    }
}
