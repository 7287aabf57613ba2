package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.ProductList;

/**
 * Shows the product list from a 200 reply. Other statuses are dropped, and onError handles only
 * thrown failures.
 */
class ProductListObserver implements c.a.l<ProductList> {

    final BillingPresenter presenter;

    ProductListObserver(BillingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(ProductList data) {
        if (data.get_status() == 200) {
            presenter.view.showProducts(data.getData());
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
