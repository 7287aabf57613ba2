/*
 * Debounced click handler that hands off to LoginFragment.loginOrRegistered, so a quick double tap
 * produces a single call instead of two.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginOrRegisterListener extends DebouncingOnClickListener {

    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    LoginOrRegisterListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.loginOrRegistered();
    }
}
