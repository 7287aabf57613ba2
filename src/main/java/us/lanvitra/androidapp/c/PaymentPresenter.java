/*
 * Declares the payment screen's outputs, typed against PaymentView: a ProductList.DataBean list,
 * one PaymentCreate.DataBean, a status string, an error text and loading dismissal.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.PaymentCreate;
import us.lanvitra.androidapp.model.ProductList;

/**
 * Payment presenter
 */

public interface PaymentPresenter extends ResultCallback<PaymentView> {

    void showError(String error);

    void showProducts(List<ProductList.DataBean> products);

    void showPayment(PaymentCreate.DataBean payment);

    void showPaymentStatus(String status);

    void hideLoading();
}
