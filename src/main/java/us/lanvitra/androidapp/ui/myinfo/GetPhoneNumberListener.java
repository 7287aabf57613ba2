/*
 * Turns a debounced click into a call to LoginFragment.getPhoneNumber; the clicked view is not
 * passed on.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetPhoneNumberListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;
    final LoginFragment fragment;

    GetPhoneNumberListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // Runs on the main thread, where Android delivers click callbacks.
        fragment.getPhoneNumber();
    }
}
