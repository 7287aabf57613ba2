/*
 * Click listener that, once ButterKnife's debouncing has dropped rapid repeat clicks, calls
 * backHome on the stored purchase-success fragment; the stored binding is never read here.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuySuccessBackHomeListener extends DebouncingOnClickListener {
    final BuySuccessFragment_ViewBinding binding;

    final BuySuccessFragment fragment;

    BuySuccessBackHomeListener(BuySuccessFragment_ViewBinding binding, BuySuccessFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backHome();
    }
}
