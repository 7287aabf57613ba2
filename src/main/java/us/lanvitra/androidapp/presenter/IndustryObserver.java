package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.IndustryModel;

class IndustryObserver implements c.a.l<IndustryModel> {
    final IndustryPresenter presenter;

    IndustryObserver(IndustryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(IndustryModel result) {
        // Drops results that arrive after disposeAll(), so a torn-down view is not updated.
        if (presenter.disposables.isDisposed()) return;
        // Non-200 replies are ignored and no error is shown.
        if (result.get_status() == 200) {
            presenter.view.showIndustry(result);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
