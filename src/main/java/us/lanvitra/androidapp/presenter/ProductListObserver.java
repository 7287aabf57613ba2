/*
 * Passes the product list from a billing reply to the view when the status is 200 and ignores
 * other statuses. Any error's message, which may be null, is shown in the view.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.ProductList;

class ProductListObserver implements Observer<ProductList> {

    final BillingPresenter presenter;

    ProductListObserver(BillingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added to the presenter's composite so that disposing the composite cancels the request.
        presenter.disposables.add(d);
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
