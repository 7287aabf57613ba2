/*
 * Sends a debounced click on its view to LoginFragment.changePhoneCode; the binding reference is
 * stored, but doClick reads only the fragment.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneCodeListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    ChangePhoneCodeListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.changePhoneCode();
    }
}
