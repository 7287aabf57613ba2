/*
 * Calls MyInfoFragment.toLogin on a debounced click; MyInfoToLoginListener has an identical body,
 * so either listener leads to the same method.
 */
package us.lanvitra.androidapp.ui.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoLoginListener extends DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;

    MyInfoLoginListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toLogin();
    }
}
