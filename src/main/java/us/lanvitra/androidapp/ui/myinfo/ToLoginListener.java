/*
 * Forwards a debounced click to LoginFragment.toLogin; ToRegisteredListener and
 * ToResetPasswordListener follow the same pattern for their LoginFragment methods.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToLoginListener extends DebouncingOnClickListener {

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    ToLoginListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toLogin();
    }
}
